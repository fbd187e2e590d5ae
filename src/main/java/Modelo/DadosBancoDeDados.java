/*
 * Holds one database name, read-only after construction, that the JTBancoDeDados table model shows
 * as a row.
 */
package Modelo;

public class DadosBancoDeDados  {

    private String bancoDeDados;

    public DadosBancoDeDados(String bancoDeDados) {
        this.bancoDeDados = bancoDeDados;
    }

    public String getBancoDeDados() {
        return bancoDeDados;
    }

}
