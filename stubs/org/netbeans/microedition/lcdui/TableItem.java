/*
 * Stands in for TableItem of the NetBeans MIDP components library, which no package registry
 * serves: a CustomItem that draws its title, the column headers in the headers font, then every
 * row of its model. Each column is as wide as its widest cell; where the headers do not fit the
 * screen side by side, a header wider than its column breaks at its space onto a second line.
 * The form scrolls the item when it is taller than the screen.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Every size query and each paint recomputes the column widths from the model, so a model must be
 * set before the form lays the item out, and the display must have a current screen, whose width
 * decides whether headers break onto two lines.
 */
public class TableItem extends CustomItem {

    private static final int GAP = 3;

    private final Display display;
    private final Font font = Font.getDefaultFont();
    private Font headersFont = font;
    private String title = "";
    private SimpleTableModel model;

    public TableItem(Display display, String label) {
        super(label);
        this.display = display;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setModel(SimpleTableModel model) {
        this.model = model;
        invalidate();
    }

    public void setHeadersFont(Font headersFont) {
        this.headersFont = headersFont;
        invalidate();
    }

    private int[] columnWidths() {
        int columns = model.getColumnCount();
        int[] widths = new int[columns];
        int total = 0;
        for (int c = 0; c < columns; c++) {
            for (int r = 0; r < model.getRowCount(); r++) {
                widths[c] = Math.max(widths[c], font.stringWidth(model.getValue(c, r)));
            }
            total += Math.max(widths[c], headersFont.stringWidth(model.getColumnName(c))) + GAP;
        }
        boolean breakHeaders = total > display.getCurrent().getWidth();
        for (int c = 0; c < columns; c++) {
            String[] lines = headerLines(model.getColumnName(c), breakHeaders);
            for (int i = 0; i < lines.length; i++) {
                widths[c] = Math.max(widths[c], headersFont.stringWidth(lines[i]));
            }
        }
        return widths;
    }

    private static String[] headerLines(String header, boolean breakAtSpace) {
        int space = header.indexOf(' ');
        if (!breakAtSpace || space < 0) {
            return new String[] {header};
        }
        return new String[] {header.substring(0, space), header.substring(space).trim()};
    }

    private int headerLineCount(int[] widths) {
        boolean breakHeaders = false;
        for (int c = 0; c < widths.length; c++) {
            breakHeaders |= headersFont.stringWidth(model.getColumnName(c)) > widths[c];
        }
        return breakHeaders ? 2 : 1;
    }

    protected int getMinContentWidth() {
        return getPrefContentWidth(-1);
    }

    protected int getMinContentHeight() {
        return getPrefContentHeight(-1);
    }

    protected int getPrefContentWidth(int height) {
        int[] widths = columnWidths();
        int total = 0;
        for (int c = 0; c < widths.length; c++) {
            total += widths[c] + GAP;
        }
        return Math.max(total, font.stringWidth(title));
    }

    protected int getPrefContentHeight(int width) {
        return font.getHeight() * (1 + model.getRowCount()) + headersFont.getHeight() * headerLineCount(columnWidths());
    }

    protected void paint(Graphics g, int w, int h) {
        int[] widths = columnWidths();
        int lines = headerLineCount(widths);
        g.setColor(0x000000);
        g.setFont(font);
        g.drawString(title, 0, 0, Graphics.TOP | Graphics.LEFT);
        int top = font.getHeight();
        int x = 0;
        g.setFont(headersFont);
        for (int c = 0; c < widths.length; c++) {
            String header = model.getColumnName(c);
            String[] parts = headerLines(header, headersFont.stringWidth(header) > widths[c]);
            for (int i = 0; i < parts.length; i++) {
                g.drawString(parts[i], x, top + i * headersFont.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
            x += widths[c] + GAP;
        }
        top += lines * headersFont.getHeight();
        g.setFont(font);
        for (int r = 0; r < model.getRowCount(); r++) {
            x = 0;
            for (int c = 0; c < widths.length; c++) {
                g.drawString(model.getValue(c, r), x, top, Graphics.TOP | Graphics.LEFT);
                x += widths[c] + GAP;
            }
            top += font.getHeight();
        }
    }
}
