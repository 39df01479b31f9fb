/*
 * Example host program: shows DocoAppLineTableModel in a JTable and prints the lines on close.
 * Run after building: java -cp target/classes example/DocoAppLineTableExample.java "Linea uno"
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import talledex.print.bns.TextDocoLine;
import talledex.print.enu.TipoAlineacion;
import talledex.print.tbm.DocoAppLineTableModel;

public class DocoAppLineTableExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            // Passing true gives the eight-column layout, so columns 6 and 7 (Recortar and
            // Espaciado) are shown as well.
            DocoAppLineTableModel model = new DocoAppLineTableModel(true);
            List<TextDocoLine> lines = new ArrayList<>();
            for (String arg : args) {
                TextDocoLine line = new TextDocoLine();
                line.setText(arg);
                lines.add(line);
            }
            model.setData(lines);

            JTable table = new JTable(model);
            // Column 3 holds the alignment but reports String as its class, so the default editor
            // would be a plain text field. The combo box limits choices to the TipoAlineacion
            // constants.
            table.getColumnModel().getColumn(3)
                    .setCellEditor(new DefaultCellEditor(new JComboBox<>(TipoAlineacion.values())));

            JFrame frame = new JFrame("DocoAppLineTableModel");
            // The default close is turned off so that windowClosing runs first and decides when
            // the process ends.
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // If a cell is still being edited, stopping the editor commits its value to
                    // the model. Without this, the last typed change would be missing from the
                    // printout.
                    if (table.isEditing()) {
                        table.getCellEditor().stopCellEditing();
                    }
                    // getDataList(true) leaves out lines whose text is null, so the trailing blank
                    // row the model keeps is not printed.
                    for (TextDocoLine line : model.getDataList(true)) {
                        // The non-string fields go through String.valueOf because String.join only
                        // accepts CharSequence values. A null format prints as "null".
                        System.out.println(String.join(" | ", line.getText(), line.getFormat(),
                                String.valueOf(line.getFontSize()), String.valueOf(line.getAligment()),
                                String.valueOf(line.isBold()), String.valueOf(line.isUnderline()),
                                String.valueOf(line.isTrim()), String.valueOf(line.getSpace())));
                    }
                    // The exit is explicit because the frame was told to do nothing on close.
                    System.exit(0);
                }
            });
            frame.add(new JScrollPane(table));
            frame.setSize(900, 300);
            frame.setVisible(true);
        });
    }
}
