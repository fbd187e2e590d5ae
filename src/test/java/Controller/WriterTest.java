/*
 * Checks that the server reader returns an empty list when there is no server file, which the rule
 * deletes beforehand. Also checks that a failed append returns false and shows exactly one
 * message.
 */
package Controller;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import view.Ambiente;

public class WriterTest {

    @Rule
    public Ambiente ambiente = new Ambiente();

    @Test
    public void semArquivoNaoHaServidoresEErroDeEscritaMostraMensagem() {
        assertTrue(new LeitorDeServidores().getListaServidores().isEmpty());
        // src is an existing folder, so opening it as a file for appending throws.
        assertFalse(new Writer().writeTxtAppend("x:y:z:w:v&", new File("src")));
        assertEquals(1, ambiente.mensagens.size());
    }
}
