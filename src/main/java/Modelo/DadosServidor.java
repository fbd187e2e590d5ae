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
        return nomeServidor + ":" + url + ":" + porta + ":" + usuario + ":" + senha + "&";               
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
