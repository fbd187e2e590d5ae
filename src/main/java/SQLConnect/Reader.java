/*
 * On construction, sets file to a fixed path the first time it is checked and tests whether that
 * file exists.
 */
package SQLConnect;

import java.io.File;

public class Reader {

    private File file;

    public Reader() {
        if (!verificaExistencia()) {

        }

    }

    private boolean verificaExistencia() {
        if (file == null) {
            file = new File("//Resources//DadosDeConexao.txt");
        }
        return file.exists();
    }

}
