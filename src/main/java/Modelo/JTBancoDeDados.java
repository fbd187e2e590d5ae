/*
 * Swing table model that shows a list of DadosBancoDeDados as a single column headed "Banco de
 * Dados", reading each row straight from the list it was given.
 */
package Modelo;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class JTBancoDeDados extends AbstractTableModel{

    private ArrayList<DadosBancoDeDados> lista;

    public JTBancoDeDados(ArrayList<DadosBancoDeDados> Lista) {      
        lista = Lista;
    }
    
    @Override
    public int getRowCount() {
        return lista.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
    
    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return "Banco de Dados";
        }
        return "";
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // A DadosServidor element shows its server name in column 0 and null elsewhere; any other
        // element is cast to DadosBancoDeDados and shows its name in every column.
        Object o = lista.get(rowIndex);
        if(o instanceof DadosServidor)
        {           
            switch (columnIndex) {
            case 0:
                return ((DadosServidor)o).getNomeServidor();         
            default:
                return null;
        }        
        }else{
            return ((DadosBancoDeDados)o).getBancoDeDados();

        }
         
       
    }
}
