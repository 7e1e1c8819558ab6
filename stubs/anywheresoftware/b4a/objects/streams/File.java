// Stand-in for the Basic-for-Android core library's File object: files named by folder and name.
package anywheresoftware.b4a.objects.streams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Folders are plain file paths here, while B4A's File also reads File.DirAssets from the app's
 * assets.
 */
public class File {
    public boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
        Files.copy(Paths.get(dir1, fileName1), Paths.get(dir2, fileName2), StandardCopyOption.REPLACE_EXISTING);
    }

    public void WriteString(String dir, String fileName, String text) throws IOException {
        Files.write(Paths.get(dir, fileName), text.getBytes(StandardCharsets.UTF_8));
    }
}
