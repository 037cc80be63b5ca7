package sytaro.core;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * A short example of the sytaro.core library, as a parking module of a B4A app would use it: money and
 * dates in Brazilian form, a plate check, ticket numbers from a table, and a receipt for the printer.
 * Run it with the README's example command; it prints what each call returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreExample {
    @Test
    public void run() throws Exception {
        // BA needs a running activity with a BALayout as its content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        BA ba = new BA(activity, layout, null, "auditor.sytaro.wellpark", "example");

        sftfuncoes f = new sftfuncoes();
        f._initialize(ba);
        System.out.println("Valor a pagar: R$ " + f._formatamoedatodisplay("1234.5"));
        System.out.println("Entrada: " + f._formatadatabrasileira("2026-12-12 14:35:10", true));
        System.out.println("Placa ABC-1234 válida: " + f._validaplaca("ABC-1234"));

        sftsql s = new sftsql();
        s._initialize(ba);
        SQL con = new SQL();
        con.Initialize(File.getDirDefaultExternal(), "exemplo.db", true);
        // The table exists before the first ticket is taken from it.
        s._criatabela(con, "T_TICKET_NEXT", new String[]{"TIC_NR_TICKET INTEGER", "TIC_NM_TICKET TEXT"});
        String ticket = s._getnextticket(con, "", "");
        // Called twice so the output shows consecutive values.
        System.out.println("Ticket: " + ticket + ", próximo: " + s._getnextticket(con, "", ""));

        sftprinter p = new sftprinter();
        p._initialize(ba);
        ByteArrayOutputStream receipt = new ByteArrayOutputStream();
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        writer.Initialize(receipt);
        p._imprimelinha(writer, "ESTACIONAMENTO;Ticket " + ticket, true, 32);
        p._imprimecodigodebarras(writer, "000" + ticket, 60);
        // Control bytes other than newline (0x0A) are shown as "." so the printer commands show in
        // the printed text.
        System.out.println("Recibo (" + receipt.size() + " bytes):\n" + receipt.toString("UTF-8").replaceAll("[\\x00-\\x09\\x0B-\\x1F]", "."));
    }
}
