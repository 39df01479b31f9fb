/*
 * Tests for DocoAppLineTableModel that drive it only through its public table-model API and check
 * the TableModelEvents it fires. A recording listener captures every event in order, so tests can
 * assert the exact row, column and type of each change by position. Some tests wrap the model in a
 * JTable with a row sorter, so the view's row count shows whether the model's events keep a sorter
 * in step. Across the tests, the model keeps one blank row after the data, copies the list it is
 * given, and parses numeric columns from strings.
 */
package talledex.print.tbm;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

import talledex.print.bns.TextDocoLine;
import talledex.print.enu.TipoAlineacion;

public class DocoAppLineTableModelTest {

    /**
     * JUnit 4 creates a new instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<TableModelEvent> events = new ArrayList<>();

    private DocoAppLineTableModel listened(DocoAppLineTableModel model) {
        model.addTableModelListener(events::add);
        return model;
    }

    private static TextDocoLine line(String text) {
        TextDocoLine line = new TextDocoLine();
        line.setText(text);
        return line;
    }

    private static JTable sortedTable(DocoAppLineTableModel model) {
        JTable table = new JTable(model);
        table.setAutoCreateRowSorter(true);
        return table;
    }

    /**
     * Only single-row events are expected, so the first and last row must both equal the given
     * row.
     */
    private void assertEvent(int index, int row, int col, int type) {
        TableModelEvent e = events.get(index);
        assertEquals(row, e.getFirstRow());
        assertEquals(row, e.getLastRow());
        assertEquals(col, e.getColumn());
        assertEquals(type, e.getType());
    }

    @Test
    public void columns() {
        DocoAppLineTableModel six = new DocoAppLineTableModel(false);
        DocoAppLineTableModel eight = new DocoAppLineTableModel(true);
        assertEquals(6, six.getColumnCount());
        assertEquals("Subrayado", six.getColumnName(5));
        assertEquals(8, eight.getColumnCount());
        assertEquals("Recortar", eight.getColumnName(6));
        assertEquals("Espaciado", eight.getColumnName(7));
        // An out-of-range column index yields an empty name rather than an exception.
        assertEquals("", eight.getColumnName(-1));
        // The alignment column reports String even though getValueAt returns the TipoAlineacion
        // constant.
        Class<?>[] expected = {String.class, String.class, Integer.class, String.class,
            Boolean.class, Boolean.class, Boolean.class, Integer.class};
        for (int col = 0; col < 8; col++) {
            assertEquals(expected[col], eight.getColumnClass(col));
        }
    }

    @Test
    public void getValueAtShowsEachAttribute() {
        TextDocoLine line = line("Hola");
        line.setFormat("F1");
        line.setFontSize(14);
        line.setAligment(TipoAlineacion.DERECHA);
        line.setBold(true);
        line.setUnderline(true);
        line.setTrim(true);
        line.setSpace(3);
        DocoAppLineTableModel model = new DocoAppLineTableModel(true);
        // The leading null-text line puts the fully set line at row 1. This checks that a blank
        // line before it does not shift the values read back.
        model.setData(Arrays.asList(line(null), line));
        Object[] expected = {"Hola", "F1", 14, TipoAlineacion.DERECHA, true, true, true, 3};
        for (int col = 0; col < 8; col++) {
            assertEquals(expected[col], model.getValueAt(1, col));
        }
    }

    @Test
    public void setValueAtWritesFiresAndAppendsAfterLastRow() {
        DocoAppLineTableModel model = listened(new DocoAppLineTableModel(true));
        // A fresh model has a single blank row. Writing to it fires an UPDATE for that cell, then
        // an INSERT at row 1 for a new blank row, so the count becomes 2.
        model.setValueAt("Texto", 0, 0);
        assertEquals(2, model.getRowCount());
        assertEvent(0, 0, 0, TableModelEvent.UPDATE);
        assertEvent(1, 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        events.clear();
        // Font size and spacing are given as the string "12" and read back as the Integer 12.
        Object[] values = {"Texto", "F2", "12", TipoAlineacion.CENTRO, true, true, true, "12"};
        for (int col = 1; col < 8; col++) {
            model.setValueAt(values[col], 0, col);
            assertEvent(col - 1, 0, col, TableModelEvent.UPDATE);
        }
        assertEquals(7, events.size());
        assertEquals(2, model.getRowCount());
        Object[] stored = {"Texto", "F2", 12, TipoAlineacion.CENTRO, true, true, true, 12};
        for (int col = 0; col < 8; col++) {
            assertEquals(stored[col], model.getValueAt(0, col));
        }
        try {
            // "doce" is not numeric, so Integer parsing throws and the stored font size stays 12.
            model.setValueAt("doce", 0, 2);
            fail();
        } catch (NumberFormatException expectedException) {
            assertEquals(12, model.getValueAt(0, 2));
        }
    }

    @Test
    public void readOnlyUntilCleared() {
        DocoAppLineTableModel model = new DocoAppLineTableModel(false);
        assertTrue(model.isCellEditable(0, 0));
        model.setReadOnly(true);
        assertTrue(model.isReadOnly());
        for (int col = 0; col < 6; col++) {
            assertFalse(model.isCellEditable(0, col));
        }
        // clearData also resets the read-only flag, so cells become editable again.
        model.clearData();
        assertFalse(model.isReadOnly());
        assertTrue(model.isCellEditable(0, 3));
    }

    @Test
    public void setDataCopiesTheListAndAddsBlankRow() {
        DocoAppLineTableModel model = new DocoAppLineTableModel(false);
        JTable table = sortedTable(model);
        List<TextDocoLine> lines = new ArrayList<>(Arrays.asList(line("a"), line("b")));
        model.setData(lines);
        // Adding to the caller's list after setData has no effect: 2 lines plus the blank row
        // still give 3.
        lines.add(line("c"));
        assertEquals(3, model.getRowCount());
        assertEquals(3, table.getRowCount());
        assertEquals("a", model.getValueAt(0, 0));
        assertEquals("b", model.getValueAt(1, 0));
        assertNull(model.getValueAt(2, 0));
    }

    @Test
    public void clearDataLeavesOneBlankRow() {
        DocoAppLineTableModel model = new DocoAppLineTableModel(false);
        model.setData(Arrays.asList(line("a"), line("b")));
        JTable table = sortedTable(model);
        // Sorting first means the table's row count only drops to 1 if clearData fires an event
        // the sorter reacts to.
        table.getRowSorter().toggleSortOrder(0);
        model.clearData();
        assertEquals(1, model.getRowCount());
        assertEquals(1, table.getRowCount());
        assertNull(model.getValueAt(0, 0));
    }

    @Test
    public void addAndRemoveRowsReportTheirRow() {
        DocoAppLineTableModel model = listened(new DocoAppLineTableModel(false));
        model.setData(Arrays.asList(line("a"), line("b")));
        events.clear();
        // addRow without an index appends after the blank row, so "fin" becomes row 3. Inserting
        // "medio" at 1 then moves "b" to 2, the blank row to 3 and "fin" to 4. Removing row 2
        // takes out "b".
        model.addRow(line("fin"));
        model.addRow(1, line("medio"));
        assertEquals(5, model.getRowCount());
        assertEquals("medio", model.getValueAt(1, 0));
        assertEquals("b", model.getValueAt(2, 0));
        assertEquals("fin", model.getValueAt(4, 0));
        model.removeRow(2);
        assertEquals(4, model.getRowCount());
        assertEquals("fin", model.getValueAt(3, 0));
        assertEvent(0, 3, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        assertEvent(1, 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        assertEvent(2, 2, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
    }

    @Test
    public void getDataListDropsBlankRows() {
        DocoAppLineTableModel model = new DocoAppLineTableModel(false);
        // The middle line has null text, so getDataList(true) drops it. getDataList() keeps it but
        // leaves out the trailing blank row, giving 3. Neither call changes the model's 4 rows.
        model.setData(Arrays.asList(line("a"), line(null), line("b")));
        List<TextDocoLine> dataOnly = model.getDataList(true);
        assertEquals(2, dataOnly.size());
        assertEquals("a", dataOnly.get(0).getText());
        assertEquals("b", dataOnly.get(1).getText());
        assertEquals(4, model.getRowCount());
        List<TextDocoLine> all = model.getDataList();
        assertEquals(3, all.size());
        assertNull(all.get(1).getText());
        assertEquals("b", all.get(2).getText());
        assertEquals(4, model.getRowCount());
        assertNull(model.getValueAt(3, 0));
    }
}
