/*
 * Drives the server registration form without showing a window, filling its private fields and
 * triggering its save button or Enter key handlers on the event thread. One test saves two
 * servers, one with the separators : and & and the % sign in its values. It then checks the
 * escaped file text and that reading the file gives back the typed values and fills the table
 * model. The other test checks that each empty field blocks saving with its own message and writes
 * no file.
 */
package view;

import Controller.LeitorDeServidores;

import Modelo.DadosServidor;
import Modelo.JTServidores;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTextField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;

public class LogonServidorTest {

    @Rule
    public Ambiente ambiente = new Ambiente();

    private final LogonServidor formulario = new LogonServidor();

    @Test
    public void registraDoisServidoresELeDeVolta() throws Exception {
        JButton salvar = Ambiente.campo(formulario, "jBSalvar");
        // Each click runs through naFila, so the save and its message have finished before the
        // form is filled again.
        Ambiente.preencher(formulario, "local", "127.0.0.1", "3306", "root", "segredo");
        Ambiente.naFila(salvar::doClick);
        Ambiente.preencher(formulario, "outro:1&b", "::1", "3307", "admin", "s:2&%");
        Ambiente.naFila(salvar::doClick);

        assertEquals(Arrays.asList("Salvo", "Salvo"), ambiente.mensagens);
        // Fields are joined by : and each record ends with &; inside values, those characters and
        // % become %3A, %26 and %25, so "s:2&%" is written as "s%3A2%26%25".
        assertEquals("local:127.0.0.1:3306:root:segredo&outro%3A1%26b:%3A%3A1:3307:admin:s%3A2%26%25&",
                new String(Files.readAllBytes(Ambiente.ARQUIVO.toPath()), "UTF-8"));
        ArrayList<DadosServidor> lista = new LeitorDeServidores().getListaServidores();
        assertEquals(2, lista.size());
        DadosServidor segundo = lista.get(1);
        // Reading reverses the escapes, giving back each value exactly as typed.
        assertEquals(Arrays.asList("outro:1&b", "::1", "3307", "admin", "s:2&%"), Arrays.asList(
                segundo.getNomeServidor(), segundo.getUrl(), segundo.getPorta(), segundo.getUsuario(), segundo.getSenha()));
        JTServidores tabela = new JTServidores(lista);
        assertEquals(2, tabela.getRowCount());
        // Column 0 of the table model holds the server name.
        assertEquals("local", tabela.getValueAt(0, 0));
        assertEquals("outro:1&b", tabela.getValueAt(1, 0));
    }

    @Test
    public void campoVazioMostraSuaMensagemENaoGrava() throws Exception {
        // Each case gives five field values, then the field whose Enter key handlers are invoked,
        // then the only message expected.
        String[][] casos = {
            {"local", "", "3306", "root", "s", "jTFendereco", "É necessário possuir um endereço."},
            {"", "127.0.0.1", "3306", "root", "s", "jTFusuario", "É necessário possuir um nome de servidor cadastrado."},
            {"local", "127.0.0.1", "3306", "", "s", "jPFSenha", "É necessário possuir um usuário cadastrado."},
            {"local", "127.0.0.1", "3306", "root", "", "jTFendereco", "É necessário possuir uma senha de usuário"}};
        for (String[] caso : casos) {
            // Clearing first makes the check below see only the message from the current case.
            ambiente.mensagens.clear();
            Ambiente.preencher(formulario, caso);
            JTextField campo = Ambiente.campo(formulario, caso[5]);
            // The key event goes straight to the field's listeners instead of the event queue, so
            // no focus or visible window is needed.
            KeyEvent enter = new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            Ambiente.naFila(() -> {
                for (KeyListener ouvinte : campo.getKeyListeners()) {
                    ouvinte.keyPressed(enter);
                }
            });
            assertEquals(Arrays.asList(caso[6]), ambiente.mensagens);
        }
        // The rule removed the file beforehand, so its absence shows that none of the four
        // attempts saved anything.
        assertFalse(Ambiente.ARQUIVO.exists());
    }
}
