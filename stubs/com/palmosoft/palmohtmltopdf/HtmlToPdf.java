// Stand-in for the HtmlToPdf converter library. It stands in for a renderer: it writes the HTML's
// text (each heading and each table row a line, page after page) into a real PDF with PDFBox,
// without laying the HTML out as a browser would, then raises <prefix>_success.
package com.palmosoft.palmohtmltopdf;

import anywheresoftware.b4a.BA;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.File;
import java.io.IOException;

public class HtmlToPdf {
    private static final float MARGIN = 50;
    private static final float LEADING = 14;
    private BA ba;
    private String eventPrefix;

    public void Initialize(BA ba, String eventPrefix) {
        this.ba = ba;
        this.eventPrefix = eventPrefix;
    }

    public void ConvertFromString(String html, String dir, String fileName) throws IOException {
        // Character references such as &amp; stay in the text as written, unlike a real HTML
        // renderer, which decodes them.
        String text = html.replaceAll("(?is)<style.*?</style>", "")
                .replaceAll("(?i)</(h\\d|tr)>", "\n")
                .replaceAll("(?i)</td>", " ")
                .replaceAll("<[^>]*>", "")
                .replaceAll("[ \t]+", " ");
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDPageContentStream stream = null;
            float y = 0;
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.isEmpty())
                    continue;
                if (y < MARGIN) {
                    if (stream != null) {
                        stream.endText();
                        stream.close();
                    }
                    PDPage page = new PDPage(PDRectangle.A4);
                    document.addPage(page);
                    stream = new PDPageContentStream(document, page);
                    stream.beginText();
                    stream.setFont(font, 10);
                    y = page.getMediaBox().getHeight() - MARGIN;
                    stream.newLineAtOffset(MARGIN, y);
                }
                // A line wider than the page is not wrapped and runs past its right edge, unlike a
                // renderer that lays text out.
                stream.showText(line);
                stream.newLineAtOffset(0, -LEADING);
                y -= LEADING;
            }
            if (stream != null) {
                stream.endText();
                stream.close();
            }
            document.save(new File(dir, fileName));
        }
        ba.raiseEvent2(this, false, eventPrefix + "_success", false);
    }
}
