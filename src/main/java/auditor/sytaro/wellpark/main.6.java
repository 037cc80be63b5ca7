package auditor.sytaro.wellpark;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.velreria.UISwitch.uiswitch;

import de.torviro.pgWheel;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	
	public static boolean _reenviou = false;
	public static String _nomeclienteregistro = "";
	public static SQL _sql = null;
	public static String _telaatual = "";
	public static boolean _logado = false;
	
	public static String _nomeusuario = "";
	public static String _chklisttipodepergunta = "";
	public static boolean _rgstseguro = false;
	public static boolean _frontcamera = false;
	public static String _obstextosalva = "";
	public static String _cbochklist = "";
	
	
	public static String _respostaatual = "";
	public static String _emailsmtpenvio = "";
	public static int _emailportasmtp = 0;
	public static String _emailremetente = "";
	public static String _emailsenha = "";
	public static int _excluiusuario = 0;
	public static pgWheel _pgw = null;
	public static boolean _buscandousuarios = false;
	public static boolean _buscandochecklist = false;
	public static String _aderenteui = "";
	public static String _naoaderenteui = "";
	public static String _naoseaplicaui = "";
	public uiswitch _objuiswitch1 = null;
	public uiswitch _objuiswitch2 = null;
	public uiswitch _objuiswitch3 = null;
	public EditTextWrapper _txtobs = null;
	public SpinnerWrapper _cborespostas = null;
	public PanelWrapper _pnlcamera = null;
	public cameraexclass _camex = null;
	public PanelWrapper _pnlopccamera = null;
	
	
	
	public static String  _imgfotografar_click() throws Exception{
		 _aderenteui = mostCurrent._objuiswitch1._getposition();
		 _naoaderenteui = mostCurrent._objuiswitch2._getposition();
		 _naoseaplicaui = mostCurrent._objuiswitch3._getposition();
		 
		try {
     	  
     	    	_obstextosalva = mostCurrent._txtobs.getText();
     	    	
     	        if  (_chklisttipodepergunta.equals(BA.NumberToString(1))) {
     	        	
     	        	_cbochklist = mostCurrent._cborespostas.getSelectedItem();
				}else{
					
					_cbochklist = _respostaatual;
					
				}
     	     
     	       mostCurrent._pnlcamera.setVisible(true);
     	       mostCurrent._pnlcamera.BringToFront();
     	       mostCurrent._pnlopccamera.setVisible(true);
     	       mostCurrent._pnlopccamera.BringToFront();
     	       _initializecamera();
     	       mostCurrent._camex._startpreview();
                
     	    } catch (Exception e) {
                  processBA.setLastException(e);
                  Common.ToastMessageShow("Erro ao abrir a câmera: " + Common.LastException(mostCurrent.activityBA).getMessage(), true);
            }
		 
		return "";
	}
	
	
	
	public static String  _imgsoftcase_click() throws Exception {

		 _timer1_tick();
	 
	return "";
}
	
	
	
	public static String _initializecamera() throws Exception{
		
		_frontcamera = mostCurrent._camex._front;
		mostCurrent._camex._initialize(mostCurrent.activityBA, mostCurrent._pnlcamera,_frontcamera, main.getObject(),"Camera");
		return "";	
		
	}
	
	public static String  _inserircadastro(String serial,String cpucd) throws Exception{
		
	if  (_telaatual.equals("RegistroOnline")) {
		
		Common.ProgressDialogHide();
		String url = "http://203.0.113.10/ws1/LiberacaoRegistro.aspx?Registro="+serial+"&Cliente="+_nomeclienteregistro+"&Chave="+cpucd;
		
		if (Common.File.Exists(Common.File.getDirRootExternal(), serial+".txt")) {
			
			Common.File.Delete(Common.File.getDirRootExternal(), serial+".txt");				
		}
	
		Common.File.WriteString(Common.File.getDirRootExternal(), serial+".txt", url);	
	     
		if (funcoes._enviaemail(mostCurrent.activityBA, _emailsmtpenvio, _emailportasmtp, _emailremetente, _emailsenha, "Liberação de usuário", 
				"Utilize esse link para liberar o usuário "+mostCurrent._txtloginrgston.getText()+"\n"+url, "aprovador1@empresa.example", "aprovador2@empresa.example",
				Common.File.getDirRootExternal(), serial+".txt", "", BA.NumberToString(0), "")) {
					
		}
			
		Common.Msgbox("O usuário : "+mostCurrent._txtloginrgston.getText()+", foi criado com sucesso. Solicite ao Administrador que o libere por email.", "Cadastro Concluído.", mostCurrent.activityBA);	
		
	if (_logado == false) {
		_trocatela("login");
		mostCurrent._btnverificaragora.setVisible(true);
		_logintextocor();
	
	}else{
		
		_trocatela("OpcoesBotoes");
	}
	}else{
		
		
		if (mostCurrent._tabelas._finalizacadastro(mostCurrent.activityBA, _sql, mostCurrent._txtnomergst.getText(), mostCurrent._txtloginrgst.getText(), mostCurrent._txtemailrgst.getText(),
				mostCurrent._txtsenhargst.getText())){
			
			Common.ToastMessageShow("Usuário: "+mostCurrent._txtloginrgst.getText()+", foi criado com sucesso.",false);
			
			if (_logado == false) {
				_trocatela("login");
				_logintextocor();
			
			}else{
				
    			_trocatela("OpcoesBotoes");
			}
			
		}else{
			
			_trocatela("login");
		}
	
	}
		return "";	
		

	}
		
	public static String _lbladerente_click() throws Exception{
		mostCurrent._objuiswitch1._setposition(1);
		_rbsim_checkedchange(true);
		_rbsim_click(1, "Aderente");
		return "";
	}
	public static String _lbldeslogar_click() throws Exception {
       int result = Common.Msgbox2("Deseja efetuar logoff?", "Sair",
    		   						"Sim", "", "Não",(Bitmap) Common.Null,mostCurrent.activityBA);
	   
      if (result == DialogResponse.POSITIVE) {
	        _trocatela("Login");
	        _logado = false;
	        _logintextocor();
	        _scrollviewlogin();
	    }		

		return "";
	}
	public static String _lbldeslogaropcoes_click() throws Exception{
		
		if (_telaatual.equals("TelaConsulta")) {
			_trocatela("MenuPrincipal");
		}else if(_telaatual.equals("Usuario") && _buscandousuarios){
			
			mostCurrent._lstchecklist3.RemoveView();
			mostCurrent._lblusuarioscadastrados.RemoveView();
			_buscandousuarios = false;
			mostCurrent._activity.LoadLayout("Usuario", mostCurrent.activityBA);
			mostCurrent._activity.setTitle("Buscar Usuários");
			
			_excluiusuariotextocor();
			mostCurrent._btndeletusuario.setEnabled(true);
			mostCurrent._btndeletusuario.setVisible(true);
			mostCurrent._lbldeletusuario.setVisible(true);
			mostCurrent._txtbuscausuario.setTop(Common.DipToCurrent(80));
			mostCurrent._btnbuscarusuarios.setTop(Common.DipToCurrent(150));
			
		}else if(_telaatual.equals("Usuario")){
			_trocatela("TelaConsulta");
			
		}else if(_telaatual.equals("ConsulaCheckList") && mostCurrent._pnlconsultachecklist.getVisible()){
			
			mostCurrent._pnlconsultachecklist.setVisible(false);
			
			if (mostCurrent._lstchecklist2.IsInitialized()) {
				mostCurrent._lstchecklist2.Clear();
			}
			
			mostCurrent._lblnexistechecklist.setVisible(false);	
			
			_btnbuscarchecklist_click();
			
		}else if(_telaatual.equals("ConsulaCheckList")){
			
			_trocatela("TelaConsulta");
			
		}else{
			_trocatela("MenuPrincipal");
		}
		
	return "";
	}
	
	public static String _lblesqueceusenha_click() throws Exception {
      
		 _trocatela("RecuperarConta");
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailconta.getObject())),"apptheme_textfield_normal_holo_light");
		
			return "";
	}
	
	public static String _lblnao_click() throws Exception{
		_respostaatual = "Não";
	
		mostCurrent._btndireita.setEnabled(true);
		mostCurrent._btndireita.setVisible(true);
		mostCurrent._btnesquerda.setVisible(false);
		
		mostCurrent._btnesquerda.setVisible(false);
	
		return "";
		
	}
	public static String _lblnaoaderente_click() throws Exception{
		
		mostCurrent._objuiswitch2._setposition(1);
		_rbnao_checkedchange(true);
		_rbnao_click(1, "Não Aderente");
		_btnshowobs_click();
		
		return "";
	}
	public static String _lblnaoseaplica_click() throws Exception{
		mostCurrent._objuiswitch3._setposition(1);
		_rbnsaplica_checkedchange(true);
		_rbnaplica_click(1, "N/A (NÃO AVALIADO)");
		return "";
	}
	
	 public static String _lblregistro_click() throws Exception{
		 _trocatela("RegistroOnline");
		 try{
			 _registrotextocor();
			 _scrollviewregistro();
		 }catch(Exception e){
			 processBA.setLastException(e);
		}
		 if (_telaatual.equals("Registro")) {
				
			 // Considera o registro em andamento se algum campo tiver mais de um caractere
			 if (mostCurrent._txtnomergst.getText().length() > 1 || mostCurrent._txtloginrgst.getText().length() > 1 ||
					mostCurrent._txtsenhargst.getText().length() > 1 || mostCurrent._txtsenhaconfirmargst.getText().length() > 1 ||
					mostCurrent._txtemailrgst.getText().length() > 1 || mostCurrent._txtemailrgstconfirma.getText().length() > 1) {

				 _rgstseguro = true;

			 }else{

				 _rgstseguro = false;

			 }

		 }
		return "";
		 
 	}
	
	public static String _lblsim_click() throws Exception{
		
		_respostaatual = "Sim";
		
		mostCurrent._btndireita.setEnabled(false);
		mostCurrent._btndireita.setVisible(false);
		mostCurrent._btnesquerda.setVisible(true);
		
		mostCurrent._btnesquerda.setVisible(true);
		
		return "";
	}
	
	public static String _listachecklists_itemclick(int _position, Object _value) throws Exception{
		
		        // O item tem o formato "Estado*Valor"
		        String Valor = BA.ObjectToString(_value);
			    String Estado = BA.ObjectToString(_value);
			    Estado = Estado.substring(0, Estado.indexOf("*"));
			    Valor = Valor.substring( Valor.indexOf("*") + 1 ) ;
				Common.Log(("Valor = "+Valor+"\nEstado = "+Estado));
				
				 _buscandochecklist = false;
				 mostCurrent._lstchecklist1.RemoveView();
	  	         mostCurrent._pnlconsultachecklist.setVisible(true);
	  	         mostCurrent._lblnexistechecklist.setVisible(false);	
	  	         _consultarchecklist(Valor, Estado);
	    	
		return "";
	}
	public static String _listachecklists_itemlongclick(int _position, Object _value) throws Exception{
		
		String Valor = BA.ObjectToString(_value);

		String dia = BA.NumberToString(Common.DateTime.GetDayOfMonth(Common.DateTime.getNow()));
		String mes = BA.NumberToString(Common.DateTime.GetMonth(Common.DateTime.getNow()));
		String ano = BA.NumberToString(Common.DateTime.GetYear(Common.DateTime.getNow()));
		String min = BA.NumberToString(Common.DateTime.GetMinute(Common.DateTime.getNow()));
		String hora = BA.NumberToString(Common.DateTime.GetHour(Common.DateTime.getNow()));
		String seg = BA.NumberToString(Common.DateTime.GetSecond(Common.DateTime.getNow()));
		
		while (dia.length()<2) {
			dia = '0'+ dia;
		}
		while (mes.length()<2) {
			mes = '0'+ mes;
		}
		while (seg.length()<2) {
			seg = '0'+ seg;
		}
		while (min.length()<2) {
			min = '0'+ min;
		}
		while (hora.length()<2) {
			hora = '0'+ hora;
		}
		
		String timestamp1 = BA.NumberToString(Common.DateTime.GetYear(Common.DateTime.getNow()))+"-"+mes+"-"+dia+" "+hora+":"+min+":"+seg;
		
		String  valor1 = Valor.substring(Valor.indexOf("*") + 1) ;
		
		
		 int result = Common.Msgbox2("Deseja reenviar ?", "",
					"Sim", "", "Não",(Bitmap) Common.Null,mostCurrent.activityBA);
	   
		   if (result == DialogResponse.POSITIVE) {
			   
			   _sql.ExecNonQuery2("UPDATE T_IMAGEM_ENVIAR_EXCEL SET IME_IN_ENVIADO = 0 WHERE IME_CD_CHECK_LIST = ?", Common.ArrayToList(new Object[] {valor1}));
			   _sql.ExecNonQuery2("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_BD = '0' WHERE CLE_CD_ID = ? AND CLE_IN_FINALIZADO = '1'", Common.ArrayToList(new Object[] {valor1}));
		 	  
		 	   SQL.CursorWrapper rsSel = new SQL.CursorWrapper();         

			   rsSel.setObject(_sql.ExecQuery2("SELECT CLE_CD_ID, UND_NM_UNIDADE FROM " +
			   		"T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = ?", new String[] {valor1}));	
			  
			   if (rsSel.getRowCount()>0) {
					  
							for (int i = 0; i <= rsSel.getRowCount()-1;i++) {
								rsSel.setPosition(i);
								Common.ToastMessageShow("Enviando Checklist Unidade: "+rsSel.GetString("UND_NM_UNIDADE"), false);
						 		   
						 		    if ( mostCurrent._funcoes._verificaultimoenvio(mostCurrent.activityBA, _sql, valor1) == false && _reenviou == false) {
										
						 		    	if (mostCurrent._tabelas._inseretabelatempo(mostCurrent.activityBA, _sql, timestamp1,valor1)) {
							 		    	mostCurrent._funcoes._enviochecklistexcel(mostCurrent.activityBA, rsSel.GetString("CLE_CD_ID"),_nomeusuario,rsSel.GetString("UND_NM_UNIDADE"));
						 					Common.StartService(mostCurrent.activityBA, webserviceenviachecklist.getObject());
						 		    	}
						 		    } else if ( mostCurrent._funcoes._verificaultimoenvio(mostCurrent.activityBA, _sql, valor1) == false && _reenviou == true) {
						 		    	mostCurrent._funcoes._enviochecklistexcel(mostCurrent.activityBA, rsSel.GetString("CLE_CD_ID"),_nomeusuario,rsSel.GetString("UND_NM_UNIDADE"));
						 		    	Common.StartService(mostCurrent.activityBA, webserviceenviachecklist.getObject());
						 		    }
						
							}
							
							mostCurrent._activity.RemoveAllViews();
							_btnconsultachecklist_click();
	    	   
			   }
			   
		   }
		
		return "";
	}
	
	
	
	
	public static String _logintextocor() throws Exception {
		
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject())),"apptheme_textfield_normal_holo_light");
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject())),"apptheme_textfield_normal_holo_light");
		
		return "";
	}
	
	public static String _lstchecklist3_itemclick(int _position, Object _value) throws Exception{
		
		mostCurrent._lstchecklist3.RemoveView();
		mostCurrent._lblusuarioscadastrados.RemoveView();
		
		_buscandousuarios = false;
		mostCurrent._activity.LoadLayout("Usuario", mostCurrent.activityBA);
		mostCurrent._activity.setTitle("Buscar Usuários");
		
		_excluiusuariotextocor();
		if (_excluiusuario==1) {
			mostCurrent._btndeletusuario.setEnabled(true);
			mostCurrent._btndeletusuario.setVisible(true);
			
			mostCurrent._txtbuscausuario.setTop(Common.DipToCurrent(80));
			mostCurrent._btnbuscarusuarios.setTop(Common.DipToCurrent(150));
		}
		mostCurrent._lbldeletusuario.setVisible(true);
		mostCurrent._lbldeletusuario.setText(_value);

		return "";
	}
	
	public static String _mostraatualizacao(int progresso) throws Exception {
        //Pega o progresso (0-100)
        
        if (progresso >= 100) {
            //Fecha o painel de progresso
            mostCurrent._pnlupdate.setVisible(false);
            _pgw.stopSpinning();
            
        }
		
			return "";
	}
	public static String _pnlajudachecklist_click() throws Exception{
		return "";
	}
	public static String _pnlcamera_longclick() throws Exception{
		_camview_click();
		return "";
	}
	public static String _pnllicencaloading_click() throws Exception{
		return "";
	}
	public static String _pnlopccamera_click() throws Exception{
		return "";
	}
	public static String _pnlopccamera_touch(int Action,float X,float Y) throws Exception{
		return "";
	}
	public static String _pnlupdate_click() throws Exception{
		return "";
	}
}
