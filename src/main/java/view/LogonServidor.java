/*
 * Form panel for registering a database server with a name, address, port, user and password. The
 * Salvar button, or Enter in the address, user or password field, calls salvarDadosServidor. That
 * method validates the fields, encodes them with DadosServidor.toString and appends the record to
 * src/Resources/Servidores.txt, the file that LeitorDeServidores reads back. Cancelar closes the
 * window that holds the panel.
 */
package view;

import Controller.Writer;

import Modelo.DadosServidor;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

public class LogonServidor extends javax.swing.JPanel {

    public LogonServidor() {
        initComponents();
    }
                       
    /**
     * Creates the components, connects the key and button listeners to the handlers below and lays
     * out a label column beside a field column; the name and port fields get no key listener, so
     * pressing Enter there does nothing.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTFendereco = new javax.swing.JTextField();
        jTFusuario = new javax.swing.JTextField();
        jPFSenha = new javax.swing.JPasswordField();
        jBSalvar = new javax.swing.JButton();
        jBCancelar = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jTFPorta = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTFNomeServidor = new javax.swing.JTextField();

        jLabel1.setText("Endereço do servidor:");

        jLabel2.setText("Usúario do servidor:");

        jLabel3.setText("Senha do servidor:");

        jTFendereco.setToolTipText("");
        jTFendereco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTFenderecoKeyPressed(evt);
            }
        });

        jTFusuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTFusuarioKeyPressed(evt);
            }
        });

        jPFSenha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPFSenhaKeyPressed(evt);
            }
        });

        jBSalvar.setText("Salvar");
        jBSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBSalvarActionPerformed(evt);
            }
        });

        jBCancelar.setText("Cancelar");
        jBCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBCancelarActionPerformed(evt);
            }
        });

        jLabel4.setText("Porta do servidor:");

        jLabel5.setText("Nome do servidor:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a 28px margin comes first, then the labels, an 18px gap and the field
        // column. That column is not resizable as a group, so the fields and buttons stretch to
        // one shared width, with Cancelar preferring 167px.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jBCancelar, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                    .addComponent(jBSalvar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFusuario)
                    .addComponent(jTFendereco)
                    .addComponent(jPFSenha)
                    .addComponent(jTFPorta)
                    .addComponent(jTFNomeServidor))
                .addContainerGap(160, Short.MAX_VALUE))
        );
        // Vertically, the rows run name, address, port, user and password, then Salvar above
        // Cancelar; each label sits on its field's baseline, and the bottom gap grows when the
        // panel is taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(47, 47, 47)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTFNomeServidor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTFendereco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jTFPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTFusuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPFSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addComponent(jBSalvar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jBCancelar)
                .addContainerGap(47, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    private void jTFenderecoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTFenderecoKeyPressed
        // Only Enter submits the form; every other key types normally.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.salvarDadosServidor();
        }
    }//GEN-LAST:event_jTFenderecoKeyPressed

    private void jTFusuarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTFusuarioKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.salvarDadosServidor();
        }
    }//GEN-LAST:event_jTFusuarioKeyPressed

    private void jPFSenhaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPFSenhaKeyPressed
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.salvarDadosServidor();
        }
    }//GEN-LAST:event_jPFSenhaKeyPressed

    private void jBSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBSalvarActionPerformed
        salvarDadosServidor();
    }//GEN-LAST:event_jBSalvarActionPerformed

    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBCancelarActionPerformed
        // Disposes the whole enclosing window; the panel must be inside a window, otherwise
        // getWindowAncestor returns null and this line throws.
        SwingUtilities.getWindowAncestor(this).dispose();
    }//GEN-LAST:event_jBCancelarActionPerformed

    /**
     * Checks address, name, user and password in that order and stops at the first blank one,
     * showing a message and moving focus there; trimming makes a whitespace-only value count as
     * blank. The port is not checked, so an empty port is saved as an empty field. Returns true
     * only when all four have text.
     */
    private boolean verificaCampos() {

        if (jTFendereco.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "É necessário possuir um endereço.");
            jTFendereco.requestFocus();
        } else if (jTFNomeServidor.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "É necessário possuir um nome de servidor cadastrado.");
            jTFNomeServidor.requestFocus();
        } else if (jTFusuario.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "É necessário possuir um usuário cadastrado.");
            jTFusuario.requestFocus();
        } else if (jPFSenha.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "É necessário possuir uma senha de usuário");
            jPFSenha.requestFocus();
        } else {
            return true;
        }
        return false;

    }

    private void salvarDadosServidor() {
        if (verificaCampos()) {
            // Values are passed untrimmed in the constructor order name, address, port, user and
            // password, the same order in which LeitorDeServidores reads them back.
            DadosServidor dados = new DadosServidor(jTFNomeServidor.getText(), jTFendereco.getText(), jTFPorta.getText(), jTFusuario.getText(), jPFSenha.getText());
            Writer writer = new Writer();
            File f = new File("src/Resources/Servidores.txt");
            // toString already escapes ':' and '&' and ends the record with '&', so appending
            // leaves earlier records intact. "Salvo" appears only when the writer reports success,
            // and the form stays open in either case.
            if (writer.writeTxtAppend(dados.toString(), f)) {
                JOptionPane.showMessageDialog(null, "Salvo");
            }
        }
    }
    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBSalvar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPasswordField jPFSenha;
    private javax.swing.JTextField jTFNomeServidor;
    private javax.swing.JTextField jTFPorta;
    private javax.swing.JTextField jTFendereco;
    private javax.swing.JTextField jTFusuario;
}
