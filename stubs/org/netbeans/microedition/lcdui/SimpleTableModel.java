/*
 * Stands in for SimpleTableModel of the NetBeans MIDP components library, which no package
 * registry serves: a fixed table of text cells with a name for each column.
 */
package org.netbeans.microedition.lcdui;

public class SimpleTableModel {

    private final String[][] values;
    private final String[] columnNames;

    public SimpleTableModel(String[][] values, String[] columnNames) {
        this.values = values;
        this.columnNames = columnNames;
    }

    public int getRowCount() {
        return values.length;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public String getValue(int column, int row) {
        return values[row][column];
    }
}
