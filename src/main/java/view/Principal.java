/*
 * Main window that shows saved servers, read from a file, and the databases visible on the MySQL
 * connection in two side-by-side tables. A button opens a modal form to register a new server. The
 * constructor builds the widgets before filling both tables, because the loaders set models on
 * tables that initComponents creates. After the modal form closes, the server table is reloaded
 * from the file, while the database table is loaded only once, at startup.
 */
package view;

import Controller.LeitorDeServidores;

import Modelo.DadosBancoDeDados;
import Modelo.JTBancoDeDados;
import Modelo.JTServidores;

import SQLConnect.MySqlConnect;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Principal extends javax.swing.JFrame {

    public Principal() {
        initComponents();
        carregarServidores();
        carregarBancosDeDados();
    }

    private void initComponents() {

        jSPServidores = new javax.swing.JScrollPane();
        jTServidores = new javax.swing.JTable();
        jSPBancoDeDados = new javax.swing.JScrollPane();
        jTBancoDeDados = new javax.swing.JTable();
        jBNovoServidor = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Servidores MySQL");

        jSPServidores.setViewportView(jTServidores);

        jSPBancoDeDados.setViewportView(jTBancoDeDados);

        jBNovoServidor.setText("Novo servidor");
        jBNovoServidor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBNovoServidorActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Automatic gaps space the components from each other and from the window edges without
        // explicit padding.
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Horizontally the two scroll panes share a row, each preferring 250 pixels and able to
        // grow without limit, with the button left-aligned beneath them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jSPServidores, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addComponent(jSPBancoDeDados, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE))
            .addComponent(jBNovoServidor)
        );
        // Vertically the panes sit in parallel at a preferred 300 pixel height, and the button
        // follows below them.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jSPServidores, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addComponent(jSPBancoDeDados, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
            .addComponent(jBNovoServidor)
        );

        pack();
    }

    private void jBNovoServidorActionPerformed(java.awt.event.ActionEvent evt) {
        // The true flag makes the dialog modal, so setVisible blocks until the dialog closes and
        // the reload below sees any server the form saved.
        JDialog dialogo = new JDialog(this, "Novo servidor", true);
        dialogo.add(new LogonServidor());
        dialogo.pack();
        dialogo.setLocationRelativeTo(this);
        dialogo.setVisible(true);
        carregarServidores();
    }

    private void carregarServidores() {
        jTServidores.setModel(new JTServidores(new LeitorDeServidores().getListaServidores()));
    }

    private void carregarBancosDeDados() {
        // Fills the database table with the first column of each row from SHOW DATABASES.
        ArrayList<DadosBancoDeDados> lista = new ArrayList<>();
        MySqlConnect connect = MySqlConnect.getInstance();
        ResultSet bancos = (ResultSet) connect.executandoConsulta(connect.prepararExecucao("SHOW DATABASES"));
        try {
            // A null result is skipped by this guard, leaving the database table empty instead of
            // failing.
            while (bancos != null && bancos.next()) {
                lista.add(new DadosBancoDeDados(bancos.getString(1)));
            }
        } catch (SQLException e) {
            // A failure while reading rows is shown to the user, and the rows gathered before it
            // are still displayed.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
        jTBancoDeDados.setModel(new JTBancoDeDados(lista));
    }

    public static void main(String args[]) {
        // The window is created on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Principal().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jBNovoServidor;
    private javax.swing.JScrollPane jSPBancoDeDados;
    private javax.swing.JScrollPane jSPServidores;
    private javax.swing.JTable jTBancoDeDados;
    private javax.swing.JTable jTServidores;
}
