package talledex.print.bns;

import talledex.print.enu.TipoAlineacion;

/**
 * Una linea de texto de un documento
 *
 */
public class TextDocoLine {

    /**
     * El texto de la linea, nulo en una linea vacia
     */
    private String text;
    /**
     * El formato de la linea
     */
    private String format;
    /**
     * El tamaño de la fuente
     */
    private int fontSize;
    /**
     * La alineacion de la linea
     */
    private TipoAlineacion aligment;
    /**
     * Si la linea va en negrita
     */
    private boolean bold;
    /**
     * Si la linea va subrayada
     */
    private boolean underline;
    /**
     * Si el texto se recorta
     */
    private boolean trim;
    /**
     * El espaciado de la linea
     */
    private int space;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public TipoAlineacion getAligment() {
        return aligment;
    }

    public void setAligment(TipoAlineacion aligment) {
        this.aligment = aligment;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isTrim() {
        return trim;
    }

    public void setTrim(boolean trim) {
        this.trim = trim;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

}
