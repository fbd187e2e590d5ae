/*
 * Loads the saved server list from src/Resources/Servidores.txt, relative to the working
 * directory. It splits the text on '&' into records and each record on ':' into fields, then
 * decodes each field with DadosServidor.decodificar. A missing file yields an empty list, and
 * every call builds a fresh list.
 */
package Controller;

import Modelo.DadosServidor;

import java.io.File;
import java.util.ArrayList;

public class LeitorDeServidores {

    private ArrayList<DadosServidor> servidores;

    public LeitorDeServidores() {
    }

    public ArrayList<DadosServidor> getListaServidores() {
         servidores = new ArrayList();
         File f = new File("src/Resources/Servidores.txt");
         if(f.exists()){
             String rawText = new ReaderTXT().getTextFile(f);
             String rawServidores [] = rawText.split("&");
             for (int x = 0; x < rawServidores.length; x++) {
                 if(x+1 < rawServidores.length){
                    String dados [] = rawServidores[x].split(":");                
                    for (int i = 0; i < dados.length; i++) {
                        dados[i] = DadosServidor.decodificar(dados[i]);
                    }
                    // Fields are taken by position as name, url, port, user and password, which is
                    // the order DadosServidor.toString writes them; a record with fewer than five
                    // fields throws ArrayIndexOutOfBoundsException.
                    DadosServidor dadosServidor = new DadosServidor(dados[0], dados[1], dados[2], dados[3], dados[4]);
                    servidores.add(dadosServidor);                 
                 }             
            }
        }    
      return servidores;
    
    }
    
}
