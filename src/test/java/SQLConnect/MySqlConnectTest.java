/*
 * Exercises the shared MySQL connection against a live database. One test builds a scratch table,
 * inserts two rows through prepared statements with bound parameters and reads them back in order.
 * The other sends invalid SQL and expects the server's error text to reach a dialog. Ambiente
 * captures every dialog message, so an empty list shows that the first test raised no error.
 */
package SQLConnect;

import com.mysql.jdbc.PreparedStatement;

import java.sql.ResultSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import view.Ambiente;

public class MySqlConnectTest {

    @Rule
    public Ambiente ambiente = new Ambiente();

    private final MySqlConnect connect = MySqlConnect.getInstance();

    @Test
    public void insereComParametrosELeAsLinhas() throws Exception {
        // Dropping first makes the test rerunnable after an earlier run that stopped before the
        // final drop.
        assertTrue(connect.executandoComando(connect.prepararExecucao("DROP TABLE IF EXISTS teste_servidores")));
        assertTrue(connect.executandoComando(connect.prepararExecucao("CREATE TABLE teste_servidores (id INT, nome VARCHAR(40))")));
        String[] nomes = {"local", "outro"};
        for (int x = 0; x < nomes.length; x++) {
            // Each row gets a fresh statement. Parameters are 1-based, so index 1 is id and index
            // 2 is nome, giving rows (1, local) and (2, outro).
            PreparedStatement stmt = connect.prepararExecucao("INSERT INTO teste_servidores (id, nome) VALUES (?, ?)");
            stmt.setInt(1, x + 1);
            stmt.setString(2, nomes[x]);
            assertTrue(connect.executandoComando(stmt));
        }
        // ORDER BY id fixes the row order that the assertions below depend on.
        ResultSet linhas = (ResultSet) connect.executandoConsulta(connect.prepararExecucao("SELECT id, nome FROM teste_servidores ORDER BY id"));
        assertTrue(linhas.next());
        assertEquals(1, linhas.getInt(1));
        assertEquals("local", linhas.getString(2));
        assertTrue(linhas.next());
        assertEquals(2, linhas.getInt(1));
        assertEquals("outro", linhas.getString(2));
        assertFalse(linhas.next());
        assertTrue(ambiente.mensagens.isEmpty());
        connect.executandoComando(connect.prepararExecucao("DROP TABLE teste_servidores"));
    }

    @Test
    public void comandoRecusadoMostraMensagemDoServidor() throws Exception {
        assertFalse(connect.executandoComando(connect.prepararExecucao("SELEC 1")));
        assertEquals(1, ambiente.mensagens.size());
        // The message is also the assertion's failure label, so a mismatch prints what the server
        // actually said.
        assertTrue(ambiente.mensagens.get(0), ambiente.mensagens.get(0).contains("SQL syntax"));
    }
}
