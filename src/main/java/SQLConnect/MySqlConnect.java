/*
 * Single shared MySQL access point whose fixed dadosServidor data sets the JDBC URL at
 * construction. Callers get a statement from prepararExecucao, which opens a new connection, then
 * pass it to executandoComando or executandoConsulta, which run it and close both the statement
 * and the connection. Because conexao is one shared field, each prepare must be followed by its
 * execute before the next prepare. Failures are shown in a dialog and reported as null or false
 * rather than thrown.
 */
package SQLConnect;

import Modelo.DadosBancoDeDados;
import Modelo.DadosServidor;

import com.mysql.jdbc.Connection;
import com.mysql.jdbc.PreparedStatement;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;
import javax.swing.JOptionPane;

public class MySqlConnect {
    
    private Connection conexao;
    
    private String driver = "com.mysql.jdbc.Driver";
    private String urlComposto;

    private ResultSet retorno;
    private PreparedStatement stmt;
    private String cmd;
    private DadosBancoDeDados dadosConexao;
    private DadosServidor dadosServidor = new DadosServidor("EmpresaExemplo", "127.0.0.1", "3306", "root", "SENHA_AQUI");
   
    private static MySqlConnect connect;

    /**
     * Created lazily on the first call, and since the constructor is private this is the only
     * instance.
     */
    public static MySqlConnect getInstance() {
        if (connect == null) {
            connect = new MySqlConnect();
        }
        return connect;
    }

    private MySqlConnect() {
        urlComposto = "jdbc:mysql://" + dadosServidor.getUrl() + ":" + dadosServidor.getPorta() + "/" + "empresaexemplo";
    }

    public void open() {
        try {
            // Loading the driver class registers it with DriverManager before the connection is
            // requested.
            Class.forName(driver).newInstance();
            conexao = (Connection) DriverManager.getConnection(
                    urlComposto, 
                    dadosServidor.getUsuario(),
                    dadosServidor.getSenha());
        }
        catch (SQLException | InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            // On failure conexao keeps its previous value, which is null until an open succeeds.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    public Connection getConexao() {
        return conexao;
    }

    public void close() {
        try {
            conexao.close();            
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    public ResultSet getRetorno() {
        return retorno;
    }

    public void setRetorno(ResultSet retorno) {
        this.retorno = retorno;
    }
     
    public PreparedStatement prepararExecucao(String cmd) {
        try {
            
            // getInstance() returns this same object, so this puts a new connection into conexao.
            // If the open failed and conexao is still null, prepareStatement throws, the dialog
            // appears and null is returned.
            MySqlConnect.getInstance().open();
            conexao = MySqlConnect.getInstance().getConexao();
            stmt = (PreparedStatement) conexao.prepareStatement(cmd);
            return stmt;
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return null;
        }
      
    }
    public boolean executandoComando(PreparedStatement stmt){
        try {
            stmt.execute();            
            stmt.close();
            close();
            return true;            
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            // The check skips closing when no connection was ever opened, for example after a
            // prepare that returned null.
            if (conexao != null) {
                close();
            }
            return false;
        }
    
    }
    public Object executandoConsulta(PreparedStatement stmt){
        try {
            CachedRowSet linhas = RowSetProvider.newFactory().createCachedRowSet();
            // The rows are copied into a CachedRowSet so the caller can still read them after the
            // statement and connection are closed below; the copy is also stored in retorno.
            linhas.populate(stmt.executeQuery());
            retorno = linhas;
            stmt.close();
            close();
            return retorno;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            if (conexao != null) {
                close();
            }
            return null;
        }
    }
}
