/*
 * Reads a whole text file into one string. Callers get its full content.
 */
package Controller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

public class ReaderTXT {

    public ReaderTXT() {
    }

    public String getTextFile(File f) {
        StringBuilder texto = new StringBuilder();
        try (BufferedReader leitor = new BufferedReader(new FileReader(f))) {
            String linha;
            while ((linha = leitor.readLine()) != null) {
                // readLine strips line endings, so each line gets a \n back; lines "a" and "b"
                // give "a\nb\n" even when the file has no final newline.
                texto.append(linha).append("\n");
            }
        } catch (IOException e) {
            // On any read error, including a missing file, the message is shown and the text read
            // before the failure is returned, possibly empty.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
        return texto.toString();
    }

}
