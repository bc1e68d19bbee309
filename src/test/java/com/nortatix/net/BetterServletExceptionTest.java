/*
 * Checks that the message appends the cause's full toString after ": ", so a two-level chain nests
 * the inner class name and the FileNotFoundException text. Also checks that toString prefixes the
 * exception's own class name and that getCause returns each wrapped throwable.
 */
package com.nortatix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.FileNotFoundException;

import org.junit.Test;

public class BetterServletExceptionTest {
    @Test
    public void cascadesCauseIntoMessageAndText() {
        FileNotFoundException io = new FileNotFoundException("a.pdf");
        BetterServletException inner = new BetterServletException("Cannot read", io);
        BetterServletException e = new BetterServletException("Cannot serve /docs/a.pdf", inner);
        String inText = "com.nortatix.net.BetterServletException: Cannot read: java.io.FileNotFoundException: a.pdf";
        assertEquals("Cannot serve /docs/a.pdf: " + inText, e.getMessage());
        assertEquals("com.nortatix.net.BetterServletException: Cannot serve /docs/a.pdf: " + inText, e.toString());
        assertSame(inner, e.getCause());
        assertSame(io, inner.getCause());

        // With only a cause, the message is the cause's toString; with only a message, toString
        // adds just the class name.
        assertEquals("java.io.FileNotFoundException: a.pdf", new BetterServletException(io).getMessage());
        assertEquals("com.nortatix.net.BetterServletException: No cause", new BetterServletException("No cause").toString());
    }
}
