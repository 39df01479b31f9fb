/*
 * Backs a Swing table with a list of TextDocoLine rows, showing six or eight columns of line
 * attributes and ending with a blank line for the user to type into. Edits arrive through
 * setValueAt, which writes to the line, fires a cell event, and then appends a new blank line if
 * the last row was edited. clearData and setData rebuild the list and finish with one blank row;
 * getDataList drops rows whose text is null before handing lines out. The readOnly flag is the
 * only switch for whether cells can be edited.
 */
package talledex.print.tbm;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import talledex.print.bns.TextDocoLine;
import talledex.print.enu.TipoAlineacion;

/**
 * Modelo de tabla para manejar una lista de lineas de texto de un documento
 *
 */
public class DocoAppLineTableModel extends AbstractTableModel {

    /**
     * Los nombres de las columnas
     */
    protected String[] columnNames;
    /**
     * Una lista de objetos
     */
    protected List<TextDocoLine> dataList;
    /**
     * Si la tabla es de solo lectura
     */
    protected boolean readOnly;

    /**
     * Passing true adds the trim and spacing columns 6 and 7. With false there are six columns, so
     * the table never asks for those two, even though getValueAt and setValueAt handle them.
     * clearData then clears readOnly and leaves one blank row.
     */
    public DocoAppLineTableModel(boolean space) {
        if (space) {
            columnNames = new String[8];
            columnNames[6] = "Recortar";
            columnNames[7] = "Espaciado";
        } else {
            columnNames = new String[6];
        }
        columnNames[0] = "Texto";
        columnNames[1] = "Formato";
        columnNames[2] = "Tama\u00f1o Fuente";
        columnNames[3] = "Alineacion";
        columnNames[4] = "Negrita";
        columnNames[5] = "Subrayado";
        clearData();
    }

    @Override
    public String getColumnName(int col) {
        // A negative index yields an empty name; col must still be below getColumnCount.
        if (col >= 0) {
            return columnNames[col];
        }
        return "";
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return !readOnly;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        // The Boolean columns (bold, underline, trim) let JTable show checkboxes. Alignment,
        // column 3, falls to the String default even though it holds a TipoAlineacion.
        switch (columnIndex) {
            case 2:
            case 7:
                return Integer.class; // Valor
            case 4:
            case 5:
            case 6:
                return Boolean.class; // Boolean
            default:
                return String.class;
        }
    }

    public Object getValueAt(int row, int col) {
        TextDocoLine line = dataList.get(row);
        switch (col) {
            case 0:
                return line.getText();
            case 1:
                return line.getFormat();
            case 2:
                return line.getFontSize();
            case 3:
                return line.getAligment();
            case 4:
                return line.isBold();
            case 5:
                return line.isUnderline();
            case 6:
                return line.isTrim();
            case 7:
                return line.getSpace();
        }
        return null;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        TextDocoLine line = dataList.get(row);
        switch (col) {
            case 0:
                line.setText(value.toString());
                fireTableCellUpdated(row, col);
                break;
            case 1:
                line.setFormat(value.toString());
                fireTableCellUpdated(row, col);
                break;
            case 2:
                // The value is parsed from its string form, so text such as "12" works and
                // non-numeric text throws NumberFormatException.
                line.setFontSize(Integer.parseInt(value.toString()));
                fireTableCellUpdated(row, col);
                break;
            case 3:
                // The editor for this column must supply a TipoAlineacion, or the cast throws
                // ClassCastException.
                line.setAligment((TipoAlineacion) value);
                fireTableCellUpdated(row, col);
                break;
            case 4:
                line.setBold((Boolean) value);
                fireTableCellUpdated(row, col);
                break;
            case 5:
                line.setUnderline((Boolean) value);
                fireTableCellUpdated(row, col);
                break;
            case 6:
                line.setTrim((Boolean) value);
                fireTableCellUpdated(row, col);
                break;
            case 7:
                line.setSpace(Integer.parseInt(value.toString()));
                fireTableCellUpdated(row, col);
                break;
        }
        // Editing any column of the last row appends a new blank line. For example, with 3 rows,
        // an edit to row 2 adds row 3.
        if (row == dataList.size() - 1) {
            addRow(new TextDocoLine());
        }
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return dataList.size();
    }

    public void clearData() {
        readOnly = false;
        dataList = new ArrayList<TextDocoLine>();
        fireTableDataChanged();
        addRow(new TextDocoLine());
    }

    public void removeRow(int rowid) {
        dataList.remove(rowid);
        fireTableRowsDeleted(rowid, rowid);
    }

    public void addRow(TextDocoLine textline) {
        addRow(-1, textline);
    }

    /**
     * A rowid of -1 appends the line; any other value inserts it there and shifts later rows down.
     * The event reports where the line landed: with 4 rows, addRow(-1, x) reports row 4.
     */
    public void addRow(int rowid, TextDocoLine textline) {
        int idx = dataList.size();
        if (rowid == -1) {
            dataList.add(textline);
        } else {
            dataList.add(rowid, textline);
            idx = rowid;
        }
        fireTableRowsInserted(idx, idx);
    }

    public void setData(List<TextDocoLine> datalist) {
        // The caller's entries are copied into a new list, so adding to or removing from that list
        // later does not change the rows, though the TextDocoLine objects are shared.
        dataList = new ArrayList();
        for (TextDocoLine textline : datalist) {
            dataList.add(textline);
        }
        fireTableDataChanged();
        addRow(new TextDocoLine());
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean value) {
        readOnly = value;
    }

    public List<TextDocoLine> getDataList() {
        return getDataList(false);
    }

    public List<TextDocoLine> getDataList(boolean dataonly) {
        // This branch builds a new list of lines with non-null text, skipping blank lines at any
        // position and leaving the model's list unchanged.
        if (dataonly) {
            List<TextDocoLine> datalist = new ArrayList();
            for (TextDocoLine line : dataList) {
                if (line.getText() != null) {
                    datalist.add(line);
                }
            }
            return datalist;
        }
        // This branch returns a copy of the model's list, so dropping the trailing blank line
        // leaves the table's rows unchanged.
        List<TextDocoLine> datalist = new ArrayList(dataList);
        //puede ser que la lista de datos venga vacia
        if (!datalist.isEmpty()) {
            //si el ultimo elemento es una linea vacia se elimina de la lista
            if (datalist.get(datalist.size() - 1).getText() == null) {
                datalist.remove(datalist.size() - 1);
            }
        }
        return datalist;
    }

}
