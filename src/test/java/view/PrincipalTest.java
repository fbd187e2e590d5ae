/*
 * Tests the main window end to end. Each test writes a server file, then builds and shows the
 * window on the event thread and reads table rows through reflection. The new server button is
 * clicked asynchronously, because its modal dialog would block the event thread until closed. The
 * test therefore polls the open windows to find the form. It checks the server list before and
 * after a save through the form and after a cancel, and it needs a reachable database for the
 * database table.
 */
package view;

import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

public class PrincipalTest {

    @Rule
    public Ambiente ambiente = new Ambiente();

    private Principal janela;

    @After
    public void fechar() throws Exception {
        // Disposes the window after each test so windows do not pile up across tests.
        Ambiente.naFila(() -> janela.dispose());
    }

    private void abrir(String servidores) throws Exception {
        // The rule deleted the file and possibly its folder, so the folder is recreated before
        // writing.
        Ambiente.ARQUIVO.getParentFile().mkdirs();
        Files.write(Ambiente.ARQUIVO.toPath(), servidores.getBytes("UTF-8"));
        Ambiente.naFila(() -> {
            janela = new Principal();
            janela.setVisible(true);
        });
    }

    private List<Object> linhas(String nome) throws Exception {
        JTable tabela = Ambiente.campo(janela, nome);
        List<Object> linhas = new ArrayList<>();
        for (int x = 0; x < tabela.getRowCount(); x++) {
            // Only column 0 of each row is collected.
            linhas.add(tabela.getValueAt(x, 0));
        }
        return linhas;
    }

    private LogonServidor abrirFormulario() throws Exception {
        JButton novo = Ambiente.campo(janela, "jBNovoServidor");
        // invokeLater, not invokeAndWait: the click opens a modal dialog whose setVisible does not
        // return until it closes, so waiting here would stall the test.
        SwingUtilities.invokeLater(novo::doClick);
        // Polls up to 100 times at 50 ms, about five seconds, for a showing dialog whose first
        // content component is the form.
        for (int espera = 0; espera < 100; espera++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof LogonServidor) {
                    return (LogonServidor) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("o formulário não abriu");
    }

    @Test
    public void mostraServidoresEBancosDeDados() throws Exception {
        abrir("local:127.0.0.1:3306:root:segredo&outro:10.0.0.2:3307:admin:senha2&");
        assertEquals(Arrays.asList("local", "outro"), linhas("jTServidores"));
        // Passes only if the server the connection reaches has a database with this name.
        assertTrue(linhas("jTBancoDeDados").contains("empresaexemplo"));
    }

    @Test
    public void servidorSalvoAparecePeloBotao() throws Exception {
        abrir("local:127.0.0.1:3306:root:segredo&");
        LogonServidor formulario = abrirFormulario();
        Ambiente.preencher(formulario, "outro", "10.0.0.2", "3307", "admin", "senha2");
        Ambiente.naFila(Ambiente.<JButton>campo(formulario, "jBSalvar")::doClick);
        // The test relies on cancel closing the form's dialog, after which the button handler
        // resumes and reloads the server table.
        Ambiente.naFila(Ambiente.<JButton>campo(formulario, "jBCancelar")::doClick);
        // An empty task queued behind pending events returns only after the resumed handler has
        // reloaded the table.
        Ambiente.naFila(() -> { });
        // Only the save raised a message; the form's own dialog is not counted because its first
        // component is not a JOptionPane.
        assertEquals(Arrays.asList("Salvo"), ambiente.mensagens);
        assertEquals(Arrays.asList("local", "outro"), linhas("jTServidores"));

        formulario = abrirFormulario();
        Ambiente.naFila(Ambiente.<JButton>campo(formulario, "jBCancelar")::doClick);
        Ambiente.naFila(() -> { });
        assertEquals(Arrays.asList("local", "outro"), linhas("jTServidores"));
        // Opening and cancelling the form a second time must add nothing to the file.
        assertEquals("local:127.0.0.1:3306:root:segredo&outro:10.0.0.2:3307:admin:senha2&",
                new String(Files.readAllBytes(Ambiente.ARQUIVO.toPath()), "UTF-8"));
    }
}
