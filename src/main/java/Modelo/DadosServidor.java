/*
 * Holds one server's connection fields and converts them to and from the record format of the
 * server file, escaping the separator characters so that any field text survives a write and a
 * read.
 */
package Modelo;

public class DadosServidor {

    private String nomeServidor;
    private String url;
    private String porta;
    private String usuario;
    private String senha;
    
    
    public DadosServidor(String nomeServidor, String url, String porta, String usuario, String senha) {
        this.nomeServidor = nomeServidor;
        this.url = url;
        this.porta = porta;
        this.usuario = usuario;
        this.senha = senha;
    }
    
    @Override
    public String toString() {
        // Each record ends with '&', so records written one after another join directly, and
        // escaping each field first keeps a ':' or '&' inside a value from splitting it.
        return codificar(nomeServidor) + ":" + codificar(url) + ":" + codificar(porta) + ":" + codificar(usuario) + ":" + codificar(senha) + "&";               
    }

    // ':' e '&' separam os campos e os servidores no arquivo; '%' marca o escape
    private static String codificar(String campo) {
        return campo.replace("%", "%25").replace(":", "%3A").replace("&", "%26");
    }

    /**
     * %25 is undone last: a literal "%3A" is written as "%253A", which decodes back to "%3A";
     * decoding %25 first would turn it into ":".
     */
    public static String decodificar(String campo) {
        return campo.replace("%3A", ":").replace("%26", "&").replace("%25", "%");
    }


    public String getPorta() {
        return porta;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSenha() {
        return senha;
    }

    public String getUrl() {
        return url;
    }

    public String getNomeServidor() {
        return nomeServidor;
    }
    
    
}
