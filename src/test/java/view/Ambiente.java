/*
 * JUnit rule shared by the tests. Before each test it moves the server file's bytes into memory
 * and starts listening to window events. Afterwards it stops listening and puts the bytes back, or
 * removes the folder when there was no file. It also offers reflection helpers that reach private
 * widgets by field name, a filler for the five server form fields, and a way to run code on the
 * event thread and wait for it.
 */
package view;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.rules.ExternalResource;

/* Regra dos testes: guarda e restaura o arquivo de servidores e fecha cada JOptionPane, guardando a mensagem. */
public class Ambiente extends ExternalResource {

    public static final File ARQUIVO = new File("src/Resources/Servidores.txt");

    /**
     * Copy-on-write because the listener adds from the event thread while test code reads and
     * clears the list.
     */
    public final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Stays null when no server file existed before the test, which tells after() to remove the
     * folder instead of rewriting the file.
     */
    private byte[] guardado;

    private final AWTEventListener fechaMensagens = (AWTEvent evento) -> {
        // Only dialogs whose first content component is a JOptionPane are closed; other dialogs,
        // such as the one holding the server form, stay open.
        if (evento.getID() == WindowEvent.WINDOW_OPENED && evento.getSource() instanceof JDialog) {
            JDialog dialogo = (JDialog) evento.getSource();
            Component conteudo = dialogo.getContentPane().getComponent(0);
            if (conteudo instanceof JOptionPane) {
                mensagens.add(String.valueOf(((JOptionPane) conteudo).getMessage()));
                // Disposing the dialog ends the modal call that showed it, so the code that raised
                // the message carries on.
                dialogo.dispose();
            }
        }
    };

    @Override
    protected void before() throws IOException {
        if (ARQUIVO.exists()) {
            guardado = Files.readAllBytes(ARQUIVO.toPath());
            // Deleting the file makes each test start with no saved servers.
            ARQUIVO.delete();
        }
        Toolkit.getDefaultToolkit().addAWTEventListener(fechaMensagens, AWTEvent.WINDOW_EVENT_MASK);
    }

    @Override
    protected void after() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(fechaMensagens);
        // Whatever the test wrote is dropped before the saved bytes are restored.
        ARQUIVO.delete();
        try {
            if (guardado != null) {
                Files.write(ARQUIVO.toPath(), guardado);
            } else {
                // File.delete removes a directory only when it is empty, so the folder goes only
                // if the test left nothing else in it.
                ARQUIVO.getParentFile().delete();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object dono, String nome) throws Exception {
        Field f = dono.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(dono);
    }

    /**
     * Values fill the fields in the order listed below; values past the fifth are ignored, which
     * the validation cases rely on, and fewer than five throw ArrayIndexOutOfBoundsException.
     */
    public static void preencher(LogonServidor formulario, String... valores) throws Exception {
        String[] campos = {"jTFNomeServidor", "jTFendereco", "jTFPorta", "jTFusuario", "jPFSenha"};
        for (int x = 0; x < campos.length; x++) {
            Ambiente.<JTextField>campo(formulario, campos[x]).setText(valores[x]);
        }
    }

    public static void naFila(Runnable acao) throws Exception {
        // invokeAndWait blocks until the action has run on the event thread, so later assertions
        // see its effects.
        SwingUtilities.invokeAndWait(acao);
    }
}
