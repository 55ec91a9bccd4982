/*
 * An empty class; DTRS_Main.main creates one at start and calls nothing on it.
 */
public class FileUtil {

}
