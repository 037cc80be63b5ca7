/*
 * Helper routines over a SQL connection that the caller passes in. They rebuild a table from
 * column definitions, run a statement, read one value, issue the next ticket number, measure how
 * long a ticket has been in the yard and check whether a plate is present. Empty table or column
 * names fall back to fixed defaults. Table creation and plain execution report failure with a
 * toast and false, while the value lookup returns an empty string.
 */
package sytaro.core;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sftsql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sytaro.core.sftsql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                 ba.raiseEvent2(null, true, "CREATE", true,  "sytaro.core.sftsql", ba);
                 return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Common __c = null;
    public String _class_globals() throws Exception{
return "";
}
public boolean  _criatabela(SQL _con,String _tabela,String[] _array) throws Exception{
String _sql = "";
int _tmp_int = 0;
try {
// Any existing table of that name is dropped first, so its rows are lost. The column entries are
// joined with commas: ["ID INTEGER", "NOME TEXT"] gives CREATE TABLE T (ID INTEGER, NOME TEXT).
_con.ExecNonQuery("DROP TABLE IF EXISTS "+_tabela);
_sql = "CREATE TABLE "+_tabela+" (";
{
final int step3 = 1;
final int limit3 = (int) (_array.length-1);
_tmp_int = (int) (0) ;
for (;(step3 > 0 && _tmp_int <= limit3) || (step3 < 0 && _tmp_int >= limit3) ;_tmp_int = ((int)(0 + _tmp_int + step3)) ) {
if (_tmp_int!=0) { 
_sql = _sql+", ";};
_sql = _sql+_array[_tmp_int];
 }
};
_sql = _sql+")";
__c.Log(_sql);
_con.ExecNonQuery(_sql);
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow("Erro ao criar tabela: "+__c.LastException(getActivityBA()).getMessage(),__c.True);
return __c.False;
 }
}
public boolean  _executasqlsimples(SQL _con,String _comandoexecucao) throws Exception{
try {
_con.ExecNonQuery(_comandoexecucao);
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow("Erro ao executar sql simples: "+__c.LastException(getActivityBA()).getMessage(),__c.True);
return __c.False;
 }
}
public String  _getnextticket(SQL _con,String _tabela,String _campo) throws Exception{
String _nextticket = "";
SQL.CursorWrapper _meucursor = null;
int _n = 0;
String _updateid = "";
String _qtde_reg = "";
if ((_tabela).equals("")) { 
_tabela = "T_TICKET_NEXT";};
if ((_campo).equals("")) { 
_campo = "TIC_NR_TICKET";};
_meucursor = new SQL.CursorWrapper();
// One row comes back. On an empty table MAX is NULL, so TICKET is not a number and QTDE is 0, and
// both lead to ticket 1 below. Otherwise a highest ticket of 41 yields 42.
_meucursor.setObject(_con.ExecQuery("SELECT MAX("+_campo+")+1 AS TICKET, count(1) AS QTDE FROM "+_tabela));
{
final int step4 = 1;
final int limit4 = (int) (_meucursor.getRowCount()-1);
_n = (int) (0) ;
for (;(step4 > 0 && _n <= limit4) || (step4 < 0 && _n >= limit4) ;_n = ((int)(0 + _n + step4)) ) {
_meucursor.setPosition(_n);
_nextticket = _meucursor.GetString("TICKET");
_qtde_reg = _meucursor.GetString("QTDE");
 }
};
// An empty table starts at ticket 1
if ((_qtde_reg).equals("0")) { 
_nextticket = "1";};
// Also covers a NULL or non-numeric TICKET text.
if (__c.IsNumber(_nextticket)==__c.False) { 
_nextticket = "1";};
_meucursor.Close();
_updateid = "INSERT INTO "+_tabela+" VALUES(?, ?)";
// Inserting the issued number reserves it, so the next call's MAX moves past it. The table is
// expected to take exactly two values per row.
_con.ExecNonQuery2(_updateid,__c.ArrayToList(new Object[]{(Object)(_nextticket),(Object)(_nextticket)}));
return _nextticket;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _retornapermanencia(SQL _con,String _tiquete,String _campo_data,String _campo_tiquete,String _tabela) throws Exception{
String _data_atual = "";
long _data_inicio = 0L;
if ((_campo_data).equals("")) { 
_campo_data = "PAT_NM_DATA";};
if ((_campo_tiquete).equals("")) { 
_campo_tiquete = "PAT_NM_TICKET";};
if ((_tabela).equals("")) { 
_tabela = "T_PATIO";};
// The date format is global to DateTime, so it is set before parsing the stored date, which must
// use this pattern.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_data_atual = _retornasqlcampo(_con,"SELECT "+_campo_data+" AS DATA FROM "+_tabela+" WHERE "+_campo_tiquete+" = '"+_tiquete.replace("'","''")+"';");
_data_inicio = DateTime.DateParse(_data_atual);
// Elapsed time in minutes
return BA.NumberToString((DateTime.getNow()-(double)_data_inicio)/(double)DateTime.TicksPerMinute);
}
public String  _retornapermanenciatodisplay(SQL _con,String _tiquete,String _campo_data,String _campo_tiquete,String _tabela) throws Exception{
String _data_atual = "";
long _data_inicio = 0L;
int _minutos = 0;
int _horas = 0;
int _minutos2 = 0;
String _w = "";
String _m = "";
if ((_campo_data).equals("")) { 
_campo_data = "PAT_NM_DATA";};
if ((_campo_tiquete).equals("")) { 
_campo_tiquete = "PAT_NM_TICKET";};
if ((_tabela).equals("")) { 
_tabela = "T_PATIO";};
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_data_atual = _retornasqlcampo(_con,"SELECT "+_campo_data+" AS DATA FROM "+_tabela+" WHERE "+_campo_tiquete+" = '"+_tiquete.replace("'","''")+"';");
_data_inicio = DateTime.DateParse(_data_atual);
_minutos = (int) (((DateTime.getNow()-(double)_data_inicio)/(double)DateTime.TicksPerMinute));
_horas = (int) (_minutos/(double)60);
_minutos2 = (int) (_minutos-(_horas*60));
_w = "";
_m = "";
// For example, 135 elapsed minutes give 2 hours and 15 minutes, shown as 2h:15m, and 125 gives
// 2h:05m through the zero pad. Under an hour only the minutes are shown, without padding, as in
// 0h:7m.
if (_minutos>=60) { 
if (_minutos2<0) { 
_horas = (int) (_horas-1);_minutos2 = (int) (_minutos-(_horas*60));};
if (_minutos2<10) { 
_w = "0";};
_m = BA.NumberToString(_horas)+"h:"+_w+BA.NumberToString(_minutos2)+"m";
 }else {
_m = "0h:"+BA.NumberToString(_minutos)+"m";
 };
return _m;
}
public String  _retornasqlcampo(SQL _con,String _comandosql) throws Exception{
String _resultado = "";
try {
// A NULL value and a failed query both come back as an empty string, so callers cannot tell them
// apart.
_resultado = _con.ExecQuerySingleResult(_comandosql);
if (_resultado == null) { 
_resultado = "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_resultado = "";
 };
return _resultado;
}
public boolean  _verificaveiculopatio(SQL _con,String _tabela,String _placa) throws Exception{
String _qtde = "";
SQL.CursorWrapper _meucursor = null;
int _n = 0;
if ((_tabela).equals("")) { 
_tabela = "T_PATIO";};
_qtde = "";
_meucursor = new SQL.CursorWrapper();
_meucursor.setObject(_con.ExecQuery2("SELECT count(*) AS QTDE FROM "+_tabela+" WHERE PAT_NM_PLACA = ?",new String[]{_placa}));
{
final int step4 = 1;
final int limit4 = (int) (_meucursor.getRowCount()-1);
_n = (int) (0) ;
for (;(step4 > 0 && _n <= limit4) || (step4 < 0 && _n >= limit4) ;_n = ((int)(0 + _n + step4)) ) {
_meucursor.setPosition(_n);
_qtde = _meucursor.GetString("QTDE");
 }
};
_meucursor.Close();
// True whenever the count text is anything other than 0, including when no row was read and the
// text stayed empty.
return (boolean)(__c.IIf((_qtde).equals("0"),(Object)(__c.False),(Object)(__c.True)));
}
/**
 * Reports every name as not found, so no sub is dispatched by name through this object.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
