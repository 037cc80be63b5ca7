/*
 * Keeps app settings as key/value pairs in a text file in the internal folder, through one shared
 * static map. _process_globals sets up that map. _gravaconfig reloads the file when it exists,
 * puts one pair and writes the whole map back. _lerconfig replaces the map with the file's
 * contents and walks every entry into a text listing.
 */
package auditor.sytaro.wellpark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class configuracao {
    private static configuracao mostCurrent = new configuracao();

    /**
     * A code module has no instance object, so this call always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
        /**
         * Shared by all three methods, so each call starts from whatever map the previous call
         * left behind.
         */
        public static Map _map1 = null;

    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public funcoes _funcoes = null;
    public webserviceenviachecklist _webserviceenviachecklist = null;
    public tabelas _tabelas = null;
    public gps _gps = null;
    public boot _boot = null;
    public notificacao _notificacao = null;
    public validacao _validacao = null;
    public webserviceatualizacao _webserviceatualizacao = null;
    public webservicelicenca _webservicelicenca = null;
    public webservicephoto _webservicephoto = null;
    public webserviceregistroonline _webserviceregistroonline = null;
    public webservicevalidalogin _webservicevalidalogin = null;

    public static String _gravaconfig(BA ba,String _key,String _value) throws Exception{
        // the stored keys are kept when a setting is saved before the file was read
        if (File.Exists(File.getDirInternal(),"configAuditor.txt")) {
            _map1 = File.ReadMap(File.getDirInternal(),"configAuditor.txt");
        }
        // Put on an existing key replaces its value, so saving the same key twice leaves one entry
        // holding the newest value.
        _map1.Put(_key,_value);
        // the app's private folder: the file holds the user name and password
        File.WriteMap(File.getDirInternal(),"configAuditor.txt",_map1);
        // Returns an empty string on every path; callers get no data from the result.
        return "";
    }

    public static String  _lerconfig(BA ba) throws Exception{
        _map1 = new Map();
        // The fresh Map is replaced at once by the one ReadMap returns, so afterwards the shared
        // map holds exactly the file's entries.
        _map1 = Common.File.ReadMap(Common.File.getDirInternal(), "configAuditor.txt");

        StringBuilderWrapper _sb;
        _sb=new StringBuilderWrapper();
        _sb.Initialize();
        _sb.Append("The map entries are:").Append(Common.CRLF);

        // Entries are read by index from 0 to getSize()-1; a map with two entries gives i=0 and
        // i=1, and an empty one gives no passes.
        for (int i = 0; i <= _map1.getSize()-1; i++) {
               // every key, USUARIO and SENHA included, ends up in the default branch
               switch (BA.switchObjectToInt(_map1.GetKeyAt(i),"USUARIO","SENHA")) {
            default:
                _sb.Append("Key = ").Append(BA.ObjectToString(_map1.GetKeyAt(i))).Append(", Value = ");
                _sb.Append(BA.ObjectToString(_map1.GetValueAt(i))).Append(Common.CRLF);

            }

        }

        return "";
    }

    public static String _process_globals() throws Exception{
        // Process-wide setup that gives the shared map an empty start before any setting is saved
        // or read.
        _map1 = new Map();
        // initialized, so _gravaconfig can write before any file exists for _lerconfig to read
        _map1.Initialize();
        return "";
    }
}
