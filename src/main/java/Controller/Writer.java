/*
 * Appends text to a file, creating any missing parent folders first, and returns whether the write
 * worked while showing any write error in a dialog.
 */
package Controller;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

public class Writer {

    public Writer() {
    }

    public boolean writeTxtAppend(String texto, File f) {
        // getAbsoluteFile gives a bare relative name such as "x.txt" a parent folder, where
        // getParentFile alone would return null.
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (FileWriter escritor = new FileWriter(f, true)) {
            escritor.write(texto);
            return true;
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return false;
        }
    }

}
