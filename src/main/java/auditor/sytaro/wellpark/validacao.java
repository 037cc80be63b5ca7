/*
 * A code module with no logic of its own: getObject refuses to be called, its process-globals
 * setup declares nothing, and each field referring to another module of the application starts out
 * null.
 */
package auditor.sytaro.wellpark;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class validacao {
	private static validacao mostCurrent = new validacao();
    /**
     * No object can be obtained for this module; every call throws a RuntimeException.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public static String _process_globals() throws Exception{
        return "";
    }
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public funcoes _funcoes = null;
    public webserviceenviachecklist _webserviceenviachecklist = null;
    public tabelas _tabelas = null;
    public gps _gps = null;
    public boot _boot = null;
    public configuracao _configuracao = null;
    public notificacao _notificacao = null;
    public webserviceatualizacao _webserviceatualizacao = null;
    public webservicelicenca _webservicelicenca = null;
    public webservicephoto _webservicephoto = null;
    public webserviceregistroonline _webserviceregistroonline = null;
    public webservicevalidalogin _webservicevalidalogin = null;
}
