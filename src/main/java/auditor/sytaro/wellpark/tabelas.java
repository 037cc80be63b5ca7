/*
 * Builds and seeds a local SQLite schema for checklists, users, units, images, config, licence and
 * timing data, and offers small read and write helpers over it. Every method is static and works
 * on the open SQL connection and BA context the caller passes in. _resetabasedados drops and
 * recreates most tables, ordering the calls so that each table exists before its seed rows are
 * inserted. A checklist run goes through _iniciachecklist to create a header row,
 * _respondechecklist once per answer, and _finalizachecklist to close it. Most methods catch SQL
 * errors, store them as the last exception, show a toast and return a default value instead of
 * throwing.
 */
package auditor.sytaro.wellpark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static-only code module: every method is called through the class. The module reference fields
 * below are declared null and no method reads them.
 */
public class tabelas
{
    /**
     * Single instance kept by the module. No method in this class reads it.
     */
    private static tabelas mostCurrent = new tabelas();
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public funcoes _funcoes = null;
    public webserviceenviachecklist _webserviceenviachecklist = null;
    public gps _gps = null;
    public boot _boot = null;
    public configuracao _configuracao = null;
    public notificacao _notificacao = null;
    public validacao _validacao = null;
    public webserviceatualizacao _webserviceatualizacao = null;
    public webservicelicenca _webservicelicenca = null;
    public webservicephoto _webservicephoto = null;
    public webserviceregistroonline _webserviceregistroonline = null;
    public webservicevalidalogin _webservicevalidalogin = null;

    /**
     * Always throws, so this module has no object that callers can obtain.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Recreates T_CHECK_LIST empty, so any stored questions are lost. _insereperguntasdefault
     * writes into this table and must run after it. Returns "" whether or not the SQL failed.
     */
    public static String _criatabelachecklist(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            // Dropping first means the CREATE never meets an existing table, and the column layout
            // below always replaces any older one.
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_CHECK_LIST");
            SQL1.ExecNonQuery("CREATE TABLE T_CHECK_LIST (CHK_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "CHK_NR_CODIGO INTEGER, CHK_NM_TITULO TEXT, CHK_NM_EXPLICACAO TEXT, CHK_IN_TIPO INTEGER, CHK_IN_OBSERVACAO INTEGER, CHK_DT_GRAVACAO_TEXT INTEGER, CHK_IN_ULTIMA INTEGER, CHK_NM_RESPOSTA_PADRAO TEXT,"
                    + "CHK_NM_AJUDA TEXT, CHK_NM_CHECKLIST TEXT)");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Stores the exception on processBA when there is one, then reads it back through
            // Common.LastException so the toast shows the SQL error text. The true argument
            // selects the long toast. The other creators repeat this pattern.
            Common.ToastMessageShow("Erro ao criar tabela de CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Header table with one row per checklist run. Its three CLE_IN_ flags are written as 0 by
     * _iniciachecklist. _finalizachecklist sets CLE_IN_FINALIZADO to 1 and writes the
     * CLR_NM_LINK_GPS column, which it names exactly as declared here.
     */
    public static String _criatabelachecklistefetuado(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_CHECK_LIST_EFETUADO");
            SQL1.ExecNonQuery("CREATE TABLE T_CHECK_LIST_EFETUADO (CLE_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT, CLE_CD_USUARIO INTEGER, CLE_CD_UNIDADE INTEGER, CLE_DT_GRAVACAO TEXT,"
                    + "CLE_IN_FINALIZADO INTEGER, CLE_IN_ENVIADO_ERP INTEGER, CLR_NM_LINK_GPS TEXT,CLE_IN_ENVIADO_BD INTEGER)");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela checklist (cabecalho): " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Answer options for each question. CHK_CD_CHECK_LIST holds the CHK_CD_ID of a T_CHECK_LIST
     * row, and CHK_NR_POSICAO orders the options within that question.
     */
    public static String _criatabelachecklistitems(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_CHECK_LIST_ITEM");
            SQL1.ExecNonQuery("CREATE TABLE T_CHECK_LIST_ITEM (CKI_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT, CHK_CD_CHECK_LIST INTEGER, CHK_NR_POSICAO INTEGER, CHK_NM_OPCAO TEXT)");

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Items do CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Answer rows. _respondechecklist keeps at most one row per pair of CLR_CD_CODIGO_CHECK_LIST
     * and CLR_CD_PERGUNTA.
     */
    public static String _criatabelachecklistresposta(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_CHECK_LIST_RESPOSTA");
            SQL1.ExecNonQuery("CREATE TABLE T_CHECK_LIST_RESPOSTA (CLR_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT, CLR_CD_CODIGO_CHECK_LIST INTEGER, CLR_CD_PERGUNTA INTEGER, "
                    + "CLR_NM_RESPOSTA, CLR_NM_OBSERVACAO TEXT, CLR_NM_LINK_GPS TEXT, CHK_NR_OPCAO TEXT)");

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de resposta do CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * The only creator that reports a status. retorno becomes true only after both the DROP and
     * the CREATE succeed, and stays false if either throws.
     */
    public static boolean _criatabelaconfig(final BA ba, final SQL SQL1) throws Exception
    {
        boolean retorno = false;
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_CONFIG");
            SQL1.ExecNonQuery("CREATE TABLE T_CONFIG (CON_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT, CON_NM_CHAVE TEXT, CON_NM_VALOR TEXT, CON_DT_GRAVACAO TEXT)");
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);

            Common.ToastMessageShow("Erro ao criar tabela de Config: " + Common.LastException(ba).getMessage(), true);
        }
        return retorno;
    }

    /**
     * Queue of image files. Each row records a directory and file name with the checklist, unit
     * and question numbers they belong to, as written by _insereimagemaenviar.
     */
    public static String _criatabelaimagemaenviar(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_IMAGEM_ENVIAR");
            SQL1.ExecNonQuery("CREATE TABLE T_IMAGEM_ENVIAR (IME_CD_IMAGEM INTEGER PRIMARY KEY AUTOINCREMENT, IME_NM_DIRETORIO TEXT, IME_NM_ARQUIVO TEXT, IME_CD_CHECK_LIST INTEGER,"
                    + " IME_CD_UNIDADE INTEGER, IME_CD_PERGUNTA INTEGER)");

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Imagens: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Same layout as T_IMAGEM_ENVIAR plus the IME_IN_ENVIADO flag, which _insereimagemaenviarexcel
     * always starts at 0.
     */
    public static String _criatabelaimagemaenviarexcel(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_IMAGEM_ENVIAR_EXCEL");
            SQL1.ExecNonQuery("CREATE TABLE T_IMAGEM_ENVIAR_EXCEL ("
                    + "IME_CD_IMAGEM INTEGER PRIMARY KEY AUTOINCREMENT, IME_NM_DIRETORIO TEXT, IME_NM_ARQUIVO TEXT, IME_CD_CHECK_LIST INTEGER,"
                    + " IME_CD_UNIDADE INTEGER, IME_CD_PERGUNTA INTEGER,IME_IN_ENVIADO INTEGER)");

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Imagens para Excel: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Licence table holding validity dates as text. _retornadatalicenca and _retornadatalicencabr
     * read its maximum value.
     */
    public static String _criatabelalicenca(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_LICENCA");
            SQL1.ExecNonQuery("CREATE TABLE T_LICENCA (LIC_CD_LICENCA INTEGER PRIMARY KEY AUTOINCREMENT, LIC_NM_DATA_VALIDADE TEXT )");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Licenca: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Unlike the other creators, a failure here is only stored as the last exception. No toast is
     * shown, so the caller sees nothing.
     */
    public static String _criatabelaloginstring(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_LOGIN_STRING");
            SQL1.ExecNonQuery("CREATE TABLE T_LOGIN_STRING (TEXT_LOGIN TEXT)");
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return "";
    }

    /**
     * On failure this creator uses the short toast (false) rather than the long one.
     */
    public static String _criatabelatempoenviar(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_TEMPO_ENVIAR");
            SQL1.ExecNonQuery("CREATE TABLE T_TEMPO_ENVIAR (TME_CD_DATA INTEGER PRIMARY KEY AUTOINCREMENT, TME_NM_DATA TEXT)");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar a melhor tabela do mundo: " + Common.LastException(ba).getMessage(), false);
        }
        return "";
    }

    /**
     * Timing table. _inseretabelatempo keeps at most one row per TME_NM_DATA value.
     */
    public static String _criatabelatempoenvio(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_TEMPO_ENVIO");
            SQL1.ExecNonQuery("CREATE TABLE T_TEMPO_ENVIO (TME_CD_ID INTEGER PRIMARY KEY AUTOINCREMENT, TME_NM_DATA TEXT, TME_NR_CHKLST TEXT)");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de tempo de envio: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Units table. UND_NM_UNIDADE holds the code text that _retornacodigounidade looks up, and
     * UND_CD_UNIDADE is the local id it returns.
     */
    public static String _criatabelaunidade(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_UNIDADE");
            SQL1.ExecNonQuery("CREATE TABLE T_UNIDADE (UND_CD_UNIDADE INTEGER PRIMARY KEY AUTOINCREMENT, UND_CD_UNIDADE_ERP INTEGER, UND_NM_UNIDADE TEXT , UND_NM_APELIDO TEXT )");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Unidades: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Users table. Its USU_IN_ columns are filled with 0 or 1 by the seed and registration inserts
     * below.
     */
    public static String _criatabelausuario(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery("DROP TABLE IF EXISTS T_USUARIO");
            SQL1.ExecNonQuery("CREATE TABLE T_USUARIO (USU_CD_USUARIO INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "USU_NM_USUARIO TEXT , USU_NM_LOGIN TEXT , USU_NM_EMAIL TEXT , USU_NM_SENHA TEXT, USU_IN_MOSTRA_CONFIG INTEGER, USU_IN_EXCLUI_USUARIO INTEGER, USU_IN_CHECKLIST INTEGER, USU_IN_REZAA INTEGER, USU_IN_REZAA2 INTEGER )");
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao criar tabela de Usuario: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Registers one user with USU_IN_MOSTRA_CONFIG and USU_IN_EXCLUI_USUARIO set to 1. The other
     * flag columns are left NULL. Returns true only when the insert succeeds.
     */
    public static boolean _finalizacadastro(final BA ba, final SQL SQL1, final String nome, final String login, final String email, final String senha) throws Exception
    {
        boolean retorno = false;
        try
        {
            // Values are bound to the ? placeholders in order, so text containing quotes is stored
            // as given. ArrayToList wraps the array as the list ExecNonQuery2 expects.
            SQL1.ExecNonQuery2("INSERT INTO T_USUARIO (USU_NM_USUARIO , USU_NM_LOGIN, USU_NM_EMAIL, USU_NM_SENHA,USU_IN_MOSTRA_CONFIG, USU_IN_EXCLUI_USUARIO) VALUES(?, ?, ?, ?, ?,?)",
                    Common.ArrayToList(new Object[]
                    {
                        nome, login, email, senha, 1, 1
                    }));
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao finalizar cadastro: " + Common.LastException(ba).getMessage(), true);
        }
        return retorno;
    }

    /**
     * Closes a run by setting CLE_IN_FINALIZADO to 1 and storing the GPS link on the header row
     * whose CLE_CD_ID equals codigo. An UPDATE that matches no row raises no error, so this also
     * returns true when codigo names no run.
     */
    public static boolean _finalizachecklist(final BA ba, final SQL SQL1, final String codigo, final String GPS) throws Exception
    {
        boolean retorno = false;
        try
        {
            // GPS is listed before codigo because the placeholders appear in that order: the SET
            // value comes first and the WHERE id second.
            SQL1.ExecNonQuery2("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_FINALIZADO = 1, CLR_NM_LINK_GPS = ? WHERE CLE_CD_ID = ?",
                    Common.ArrayToList(new String[]
                    {
                        GPS, codigo
                    }));
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao responder CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return retorno;
    }

    /**
     * Starts a run for the given user and unit and returns the new header id as text. This method
     * has no try/catch, so SQL errors reach the caller.
     */
    public static String _iniciachecklist(final BA ba, final SQL SQL1, final String usuario, final String unidade) throws Exception
    {
        String retorno = "0";
        // Sets DateTime's global date pattern, which stays in effect for later DateTime.Date calls
        // elsewhere. This pattern yields text that sorts in date order.
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        // All three flags start as "0". Strings bound to INTEGER columns are stored as numbers
        // through SQLite column affinity.
        SQL1.ExecNonQuery2(
                "INSERT INTO T_CHECK_LIST_EFETUADO (CLE_CD_USUARIO, CLE_CD_UNIDADE, CLE_DT_GRAVACAO , CLE_IN_FINALIZADO, CLE_IN_ENVIADO_ERP, CLE_IN_ENVIADO_BD) VALUES(?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new String[]
                {
                    usuario, unidade, DateTime.Date(DateTime.getNow()), "0", "0", "0"
                }));
        // AUTOINCREMENT ids only grow, so the maximum is the row inserted just above, as long as
        // no other insert ran between the two statements.
        retorno = SQL1.ExecQuerySingleResult("SELECT MAX(CLE_CD_ID) AS CODIGO FROM T_CHECK_LIST_EFETUADO");
        return retorno;
    }

    /**
     * Sets a config value by deleting any row with the same key and inserting a new one stamped
     * with funcoes._retornadataatual. It returns false on both the success path and the error
     * path.
     */
    public static boolean _insereconfig(final BA ba, final SQL SQL1, final String chave, final String valor) throws Exception
    {
        try
        {
            // CON_NM_CHAVE has no unique constraint. Deleting by key first keeps at most one row
            // per key, which _retornavalorconfig relies on to read a single value.
            SQL1.ExecNonQuery2("DELETE FROM T_CONFIG WHERE CON_NM_CHAVE = ?",
                    Common.ArrayToList(new Object[]
                    {
                        chave
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CONFIG (CON_NM_CHAVE , CON_NM_VALOR, CON_DT_GRAVACAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new Object[]
                    {
                        chave, valor, funcoes._retornadataatual(ba)
                    }));
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir valores na tabela de Config: " + Common.LastException(ba).getMessage(), true);
        }
        return false;
    }

    /**
     * Queues one image for sending. The three int arguments are turned into text with
     * NumberToString and stored as numbers by the INTEGER columns.
     */
    public static String _insereimagemaenviar(final BA ba, final SQL SQL1, final String diretorio, final String arquivo, final int checklist,
            final int unidade, final int pergunta) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery2("INSERT INTO T_IMAGEM_ENVIAR (IME_NM_DIRETORIO, IME_NM_ARQUIVO,IME_CD_CHECK_LIST,IME_CD_UNIDADE,IME_CD_PERGUNTA) VALUES(?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        diretorio, arquivo, BA.NumberToString(checklist), BA.NumberToString(unidade), BA.NumberToString(pergunta)
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir Imagem: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Same as _insereimagemaenviar but targets the Excel table and adds IME_IN_ENVIADO as 0, so
     * every new row starts unsent.
     */
    public static String _insereimagemaenviarexcel(final BA ba, final SQL SQL1, final String diretorio, final String arquivo, final int checklist,
            final int unidade, final int pergunta) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery2("INSERT INTO T_IMAGEM_ENVIAR_EXCEL (IME_NM_DIRETORIO, IME_NM_ARQUIVO,IME_CD_CHECK_LIST,IME_CD_UNIDADE,IME_CD_PERGUNTA,IME_IN_ENVIADO) VALUES(?, ?, ?, ?, ?,?)",
                    Common.ArrayToList(new String[]
                    {
                        diretorio, arquivo, BA.NumberToString(checklist), BA.NumberToString(unidade), BA.NumberToString(pergunta),
                        BA.NumberToString(0)
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir Imagem: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Seeds five questions with explicit CHK_CD_ID values 1 to 5, matching the CHK_CD_CHECK_LIST
     * values used by _insererepostasdefault. Because the ids are fixed, running this again without
     * recreating the table hits a primary key conflict. All inserts share one try, so every insert
     * after the failing one is skipped.
     */
    public static String _insereperguntasdefault(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            // The eleven values map in order to the eleven listed columns. CHK_CD_ID and
            // CHK_NR_CODIGO receive the same number in every seed row.
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO,CHK_NM_AJUDA,CHK_NM_CHECKLIST) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "1", "Uniforme", "Verifique se o Funcionário está uniformizado", "0", "0", "1", "0", "SIM", "EXPLICAÇÃO",
                        "PADRAO"
                    }));
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO,CHK_NM_AJUDA,CHK_NM_CHECKLIST) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "2", "Pátio Atual", "A conferência de pátio bateu? (não permita que o operador acesse a maquina antes).",
                        "1", "1", "1", "0", "OTIMO", "EXPLICAÇÃO", "PADRAO"
                    }));
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO,CHK_NM_AJUDA,CHK_NM_CHECKLIST) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "3", "Estado Geral", "O estado da Unidade em Geral é bom?", "1", "1", "1", "0", "BOM", "EXPLICAÇÃO",
                        "PADRAO"
                    }));
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO,CHK_NM_AJUDA,CHK_NM_CHECKLIST) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "4", "Estado Maquinas", "O estado das máquinas é satisfatório?", "0", "1", "1", "0", "BOM", "EXPLICAÇÃO",
                        "PADRAO"
                    }));
            // Only this seed row sets CHK_IN_ULTIMA to 1. The other four set it to 0.
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO,CHK_NM_AJUDA,CHK_NM_CHECKLIST) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "5", "Atendimento", "Percebeu algum atendimento negativo para com o Cliente?", "1", "0", "0", "1", "SIM",
                        "EXPLICAÇÃO", "PADRAO"
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Seeds four options, at positions 1 to 4, for each of the questions 1 to 5: twenty rows in
     * all. No id is given and the table has no unique constraint, so repeat calls append
     * duplicates rather than failing.
     */
    public static String _insererepostasdefault(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "1", "ótimo"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "2", "Bom"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "3", "Regular"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "4", "Ruim"
                    }));

            // Options for question 2. Their positions restart at 1 because CHK_NR_POSICAO counts
            // within one question.
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "1", "Pintura"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "2", "Conserto"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "3", "pixado"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "4", "ok"
                    }));

            // Options for question 3, again at positions 1 to 4.
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "1", "Uniformizado"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "2", "Sem Uniforme"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "3", "Regular"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "4", "Ruim"
                    }));

            // Questions 4 and 5 below both receive the same four options as question 1.
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "1", "ótimo"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "2", "Bom"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "3", "Regular"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "4", "Ruim"
                    }));

            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "1", "ótimo"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "2", "Bom"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "3", "Regular"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "4", "Ruim"
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir Respostas CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Records a send time by deleting any row with the same date text and then inserting it with
     * the checklist code. The table therefore keeps one row per date value. Returns true only when
     * both statements succeed.
     */
    public static boolean _inseretabelatempo(final BA ba, final SQL SQL1, final String valorData, final String valorCodigo) throws Exception
    {
        boolean retorno = false;
        try
        {
            SQL1.ExecNonQuery2("DELETE FROM T_TEMPO_ENVIO WHERE TME_NM_DATA = ?",
                    Common.ArrayToList(new Object[]
                    {
                        valorData
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_TEMPO_ENVIO (TME_NM_DATA,TME_NR_CHKLST) VALUES(?,?)",
                    Common.ArrayToList(new Object[]
                    {
                        valorData, valorCodigo
                    }));
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir na tabela de tempo: " + Common.LastException(ba).getMessage(), true);
        }
        return retorno;
    }

    /**
     * Seeds five units. UND_CD_UNIDADE_ERP gets 1 to 5, and UND_NM_UNIDADE gets the same number
     * zero-padded to four digits, the form _retornacodigounidade looks up.
     */
    public static String _insereunidadesdefault(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery2("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "1", "0001", "SÃO VICENTE"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "2", "0002", "PRAIA GRANDE"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "3", "0003", "SANTOS"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "4", "0004", "CUBATÃO"
                    }));
            SQL1.ExecNonQuery2("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) VALUES(?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        "5", "0005", "XV DE NOVEMBRO"
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // If any insert fails, the toast reports a CheckList error even though this method
            // writes units.
            Common.ToastMessageShow("Erro ao inserir CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * Seeds two users whose flags differ: the first gets USU_IN_CHECKLIST 1 and USU_IN_REZAA 0,
     * the second the reverse. USU_NM_EMAIL and USU_IN_REZAA2 are left NULL for both.
     */
    public static String _insereusuariodefault(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_USUARIO (USU_NM_USUARIO , USU_NM_LOGIN, USU_NM_SENHA, USU_IN_MOSTRA_CONFIG, USU_IN_EXCLUI_USUARIO,USU_IN_CHECKLIST,USU_IN_REZAA) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new Object[]
                    {
                        "Administrador", "123", "123", 1, 1, 1, 0
                    }));
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_USUARIO (USU_NM_USUARIO , USU_NM_LOGIN, USU_NM_SENHA, USU_IN_MOSTRA_CONFIG, USU_IN_EXCLUI_USUARIO,USU_IN_CHECKLIST,USU_IN_REZAA) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new Object[]
                    {
                        "Joana Exemplo", "1", "1", 1, 1, 0, 1
                    }));

        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao inserir Usuario: " + Common.LastException(ba).getMessage(), true);
        }
        return "";
    }

    /**
     * The module has no process globals to initialise, so this just returns "".
     */
    public static String _process_globals() throws Exception
    {
        return "";
    }

    /**
     * Wipes and rebuilds the schema. Every table recreated here loses its rows, and T_UNIDADE is
     * recreated without seed rows. Each step catches its own errors, so a failing step does not
     * stop the ones after it.
     */
    public static String _resetabasedados(final BA ba, final SQL SQL1) throws Exception
    {
        _criatabelachecklist(ba, SQL1);
        _criatabelausuario(ba, SQL1);
        // Must follow the T_CHECK_LIST creation above, or the inserts would hit a missing table.
        _insereperguntasdefault(ba, SQL1);
        // Must follow _criatabelausuario for the same reason.
        _insereusuariodefault(ba, SQL1);
        _criatabelachecklistresposta(ba, SQL1);
        _criatabelaunidade(ba, SQL1);
        _criatabelachecklistitems(ba, SQL1);
        _criatabelachecklistefetuado(ba, SQL1);
        // Must follow _criatabelachecklistitems, which creates T_CHECK_LIST_ITEM.
        _insererepostasdefault(ba, SQL1);
        _criatabelalicenca(ba, SQL1);
        _criatabelaimagemaenviar(ba, SQL1);
        _criatabelaloginstring(ba, SQL1);
        _criatabelaimagemaenviarexcel(ba, SQL1);
        _criatabelaconfig(ba, SQL1);
        _criatabelatempoenvio(ba, SQL1);
        return "";
    }

    /**
     * Saves one answer for a question in a run, replacing any earlier answer to that question.
     * Returns true only when both the delete and the insert succeed.
     */
    public static boolean _respondechecklist(final BA ba, final SQL SQL1, final String codigo, final String pergunta, final String resposta,
            final String observacao, final String GPS, final String opcao) throws Exception
    {
        boolean retorno = false;
        try
        {
            // Deleting first makes a second answer to the same question replace the first one
            // rather than add a duplicate. _retornaultimarespostachecklist reads the highest
            // CLR_CD_PERGUNTA among these rows.
            SQL1.ExecNonQuery2("DELETE FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST = ? AND CLR_CD_PERGUNTA = ?",
                    Common.ArrayToList(new String[]
                    {
                        codigo, pergunta
                    }));
            SQL1.ExecNonQuery2(
                    "INSERT INTO T_CHECK_LIST_RESPOSTA (CLR_CD_CODIGO_CHECK_LIST, CLR_CD_PERGUNTA, CLR_NM_RESPOSTA, CLR_NM_OBSERVACAO, CLR_NM_LINK_GPS,CHK_NR_OPCAO) VALUES(?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new String[]
                    {
                        codigo, pergunta, resposta, observacao, GPS, opcao
                    }));
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.ToastMessageShow("Erro ao responder CheckList: " + Common.LastException(ba).getMessage(), true);
        }
        return retorno;
    }

    /**
     * Returns the highest id of an unfinished run for the unit, or "0" when there is none. This
     * method has no try/catch, so query errors reach the caller.
     */
    public static String _retornachecklistemandamento(final BA ba, final SQL SQL1, final String unidade) throws Exception
    {
        String retorno = "0";
        retorno = SQL1.ExecQuerySingleResult2(
                "SELECT MAX(CLE_CD_ID) AS CODIGO FROM T_CHECK_LIST_EFETUADO WHERE CLE_IN_FINALIZADO = 0 AND CLE_CD_UNIDADE = ?",
                new String[]
                {
                    unidade
                });
        // MAX over no matching rows yields NULL, which comes back as null. Turning it into "" lets
        // the IsNumber check below map it to "0".
        if (retorno == null)
        {
            retorno = "";
        }
        if (Common.IsNumber(retorno) == false)
        {
            retorno = "0";
        }
        return retorno;
    }

    /**
     * Maps a unit's display text to its local UND_CD_UNIDADE. Only the part before the first dash
     * is used as the unit name.
     */
    public static String _retornacodigounidade(final BA ba, final SQL SQL1, final String nome) throws Exception
    {
        int posicao = 0;
        String nomeUnidade = "";

        // Keeps only the part before the " - " separator
        posicao = nome.indexOf("-");
        // For "0001 - SÃO VICENTE" the dash is at index 5, so substring(0, 4) gives "0001". The
        // character just before the dash, a space here, is dropped along with the rest.
        if (posicao > -1)
        {
            nomeUnidade = nome.substring(0, posicao - 1);
        } else
        {
            nomeUnidade = nome;
        }
        // MAX returns one id even if several units share the name. When no unit matches, the
        // result is null and it is returned as is.
        return SQL1.ExecQuerySingleResult2("SELECT MAX(UND_CD_UNIDADE) AS CODIGO FROM T_UNIDADE WHERE UND_NM_UNIDADE = ?",
                new String[]
                {
                    nomeUnidade
                });
    }

    /**
     * Returns the latest licence date as stored. When the table is empty or the query fails, it
     * falls back to "2000-01-01 00:00:00".
     */
    public static String _retornadatalicenca(final BA ba, final SQL SQL1) throws Exception
    {
        String retorno = "2000-01-01 00:00:00";
        try
        {
            // MAX compares the text values as strings. In the yyyy-MM-dd HH:mm:ss layout, the
            // largest string is also the latest date.
            retorno = SQL1.ExecQuerySingleResult("SELECT MAX(LIC_NM_DATA_VALIDADE) AS DATA FROM T_LICENCA");
            if (retorno == null)
            {
                retorno = "2000-01-01 00:00:00";
            }
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = "2000-01-01 00:00:00";
        }
        return retorno;
    }

    /**
     * Returns the latest licence date reordered as dd/MM/yyyy, falling back to "01/01/2000".
     */
    public static String _retornadatalicencabr(final BA ba, final SQL SQL1) throws Exception
    {
        String retorno = "01/01/2000";

        try
        {
            retorno = SQL1.ExecQuerySingleResult("SELECT MAX(LIC_NM_DATA_VALIDADE) AS DATA FROM T_LICENCA");
            // A NULL result is replaced by the ISO default so the reordering still works. For
            // example, substring(8,10)="01", substring(5,7)="01" and substring(0,4)="2000" give
            // "01/01/2000". A stored value shorter than ten characters throws, and the catch
            // returns that same default.
            if (retorno == null)
            {
                retorno = "2000-01-01 00:00:00";
            }
            // yyyy-MM-dd -> dd/MM/yyyy
            retorno = retorno.substring(8, 10) + "/" + retorno.substring(5, 7) + "/" + retorno.substring(0, 4);
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = "01/01/2000";
        }
        return retorno;
    }

    /**
     * Runs the caller's query exactly as given and returns the first column of the first row.
     * Returns "" when the result is NULL or the query fails, so an empty result and an error look
     * the same to the caller.
     */
    public static String _retornasqlcampo(final BA ba, final SQL SQL1, final String query) throws Exception
    {
        String retorno = "";
        try
        {
            retorno = SQL1.ExecQuerySingleResult(query);
            if (retorno == null)
            {
                retorno = "";
            }
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = "";
        }
        return retorno;
    }

    /**
     * Returns the highest question number answered so far in the given run. Returns "1" when the
     * run has no answers, when the value is not numeric, or when the query fails.
     */
    public static String _retornaultimarespostachecklist(final BA ba, final SQL SQL1, final String checklist) throws Exception
    {
        String retorno = "1";
        try
        {
            retorno = SQL1.ExecQuerySingleResult2(
                    "SELECT MAX(CLR_CD_PERGUNTA) AS CODIGO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST = ?",
                    new String[]
                    {
                        checklist
                    });
            if (retorno == null)
            {
                retorno = "";
            }
            // Covers both the NULL case, already turned into "", and any value that is not
            // numeric.
            if (Common.IsNumber(retorno) == false)
            {
                retorno = "1";
            }
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = "1";
        }
        return retorno;
    }

    /**
     * Returns the stored value for a key, or "" when the key is absent or the query fails.
     * _insereconfig keeps at most one row per key, so the query reads that single row.
     */
    public static String _retornavalorconfig(final BA ba, final SQL SQL1, final String chave) throws Exception
    {
        String retorno = "";
        try
        {
            retorno = SQL1.ExecQuerySingleResult2("SELECT CON_NM_VALOR FROM T_CONFIG WHERE CON_NM_CHAVE = ?",
                    new String[]
                    {
                        chave
                    });
            if (retorno == null)
            {
                retorno = "";
            }
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = "";
        }
        return retorno;
    }

    /**
     * Executes one statement exactly as given. Returns true on success and false when it throws,
     * with the error kept as the last exception.
     */
    public static boolean _rodascript(final BA ba, final SQL SQL1, final String script) throws Exception
    {
        boolean retorno = false;
        try
        {
            SQL1.ExecNonQuery(script);
            retorno = true;
        } catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            retorno = false;
        }
        return retorno;
    }

    /**
     * Returns true only when the unit has no finished run that is still flagged as unsent to the
     * ERP. This method has no try/catch, so errors reach the caller.
     */
    public static boolean _validainiciochecklist(final BA ba, final SQL SQL1, final String unidade) throws Exception
    {
        boolean retorno = false;
        String valor = "";
        // Runs before the count, so the count below is taken after whatever this call does.
        funcoes._enviachecklistpendentes(ba);
        valor = SQL1.ExecQuerySingleResult2("SELECT COUNT(CLE_CD_UNIDADE) AS QTDE FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_UNIDADE = ?"
                + " AND CLE_IN_ENVIADO_ERP = 0 AND CLE_IN_FINALIZADO = 1",
                new String[]
                {
                    unidade
                });
        // COUNT always returns a row, so valor is "0" when nothing matches, and only that value
        // yields true.
        retorno = valor.equals("0");
        return retorno;
    }

    /**
     * Adds CLE_IN_ENVIADO_BD to an existing T_CHECK_LIST_EFETUADO. A probe query names the column
     * and is closed right away; any error from it triggers the ALTER.
     */
    public static String _verificacampostabelas(final BA ba, final SQL SQL1) throws Exception
    {
        try
        {
            // Fails when the column does not exist yet; then it is added
            SQL1.ExecQuery("SELECT * FROM T_CHECK_LIST_EFETUADO WHERE CLE_IN_ENVIADO_BD = -1").close();
        } catch (Exception e)
        {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Reached on any failure of the probe query, not only a missing column. If the column
            // already exists, the ALTER throws and the error toast below is shown.
            try
            {
                // The DEFAULT 0 is needed because SQLite cannot add a NOT NULL column without a
                // non-null default. Rows that already exist read 0 in the new column.
                SQL1.ExecNonQuery("ALTER TABLE T_CHECK_LIST_EFETUADO ADD CLE_IN_ENVIADO_BD INTEGER DEFAULT 0 NOT NULL");
                Common.ToastMessageShow("Tabela de CheckList Atualizada versão 1.2", true);
            } catch (Exception e1)
            {
                (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
                Common.ToastMessageShow("Erro**** Tabela de Checklist não pôde ser atualizada", true);
            }

        }
        return "";
    }
}
