// Stand-in for the B4A jExcel library (anywheresoftware.b4a.objects.WorkbookWrapper), written from this project's
// callers: main (declares a workbook and a sheet) and funcoes (writes the checklist .xls). Works on jxl 2.6.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Wraps jxl's writable workbook, sheet, cell and format types so a caller can build text and
 * number cells with fonts, borders and fills, then create the .xls, write it and close it. Here
 * the readable WorkbookWrapper and SheetWrapper have no members of their own. The jExcel library's
 * versions open a file and read its sheets and cell values.
 */
public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {

    public static class SheetWrapper extends AbsObjectWrapper<Sheet> {
    }

    public static class WritableWorkbookWrapper extends AbsObjectWrapper<WritableWorkbook> {
        /** Starts a new workbook that Write() saves to dir/file. */
        public void Initialize(String dir, String file) throws IOException {
            setObject(Workbook.createWorkbook(new File(dir, file)));
        }

        public WritableSheetWrapper AddSheet(String name, int index) {
            WritableSheetWrapper sheet = new WritableSheetWrapper();
            sheet.setObject(getObject().createSheet(name, index));
            return sheet;
        }

        public void Write() throws IOException {
            getObject().write();
        }

        public void Close() throws IOException, WriteException {
            getObject().close();
        }
    }

    public static class WritableSheetWrapper extends AbsObjectWrapper<WritableSheet> {
        /** width in characters. */
        public void SetColumnWidth(int col, int width) {
            getObject().setColumnView(col, width);
        }

        public void AddCell(WritableCell cell) throws WriteException {
            getObject().addCell(cell);
        }
    }

    public static class WritableCellWrapper extends AbsObjectWrapper<WritableCell> {
        public void InitializeText(int col, int row, String text) {
            setObject(new Label(col, row, text));
        }

        public void InitializeNumber(int col, int row, double value) {
            setObject(new jxl.write.Number(col, row, value));
        }

        public void SetCellFormat(WritableCellFormatWrapper format) {
            getObject().setCellFormat(format.getObject());
        }
    }

    public static class WritableCellFormatWrapper extends AbsObjectWrapper<WritableCellFormat> {
        public static final Alignment HALIGN_CENTRE = Alignment.CENTRE;
        public static final Alignment HALIGN_LEFT = Alignment.LEFT;
        public static final Border BORDER_ALL = Border.ALL;
        public static final BorderLineStyle BORDER_STYLE_THIN = BorderLineStyle.THIN;
        public static final BorderLineStyle BORDER_STYLE_HAIR = BorderLineStyle.HAIR;
        public static final Colour COLOR_BLACK = Colour.BLACK;
        public static final Colour COLOR_YELLOW2 = Colour.YELLOW2;
        public static final Colour COLOR_LIGHT_ORANGE = Colour.LIGHT_ORANGE;
        public static final Colour COLOR_LIGHT_GREEN = Colour.LIGHT_GREEN;
        public static final Colour COLOR_IVORY = Colour.IVORY;
        public static final Colour COLOR_PERIWINKLE = Colour.PERIWINKLE;
        public static final Colour COLOR_ICE_BLUE = Colour.ICE_BLUE;
        public static final WritableFont.FontName FONT_ARIAL = WritableFont.ARIAL;

        /** A new format with the default font. */
        public void Initialize() {
            setObject(new WritableCellFormat());
        }

        /** A new format with the given font. */
        public void Initialize2(WritableFont.FontName fontName, int size, boolean bold, boolean italic,
                                boolean underline, Colour colour) {
            setObject(new WritableCellFormat(new WritableFont(fontName, size,
                    bold ? WritableFont.BOLD : WritableFont.NO_BOLD, italic,
                    underline ? UnderlineStyle.SINGLE : UnderlineStyle.NO_UNDERLINE, colour)));
        }

        public void setHorizontalAlignment(Alignment alignment) throws WriteException {
            getObject().setAlignment(alignment);
        }

        public void SetBorder(Border border, BorderLineStyle style, Colour colour) throws WriteException {
            getObject().setBorder(border, style, colour);
        }

        public void setBackgroundColor(Colour colour) throws WriteException {
            getObject().setBackground(colour);
        }
    }
}
