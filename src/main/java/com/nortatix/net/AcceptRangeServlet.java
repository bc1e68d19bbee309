package com.nortatix.net;

import com.nortatix.core.Dynamic;

import java.io.IOException;

import javax.servlet.GenericServlet;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that announces byte ranges as accepted and forwards the request
 * within the servlet context.
 *<P>
 * Two init parameters are read: <dl>
 *   <dt>FROM</dt><dd>The string to look for in the request path.</dd>
 *   <dt>TO</dt><dd>The string that replaces the first occurrence of
 *     FROM in the request path before forwarding.</dd>
 * </dl></P>
 */
public class AcceptRangeServlet extends GenericServlet implements Dynamic {
    private static final long serialVersion = 0L;
    /* Replacement rule taken from the init parameters */
    public String from, to;
    public transient int fromLength;
                                                                                
    /**
     * Reads the FROM and TO init parameters.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        from = config.getInitParameter("FROM");
        to = config.getInitParameter("TO");
        // fromLength is only read when from is non-null, so it is left unset otherwise.
        if(from!=null) fromLength = from.length();
    }
                                                                                
    public void service(ServletRequest req, ServletResponse resp)
      throws IOException, ServletException {
        // Non-HTTP requests fail here with a ClassCastException.
        HttpServletResponse response = (HttpServletResponse)resp;
        HttpServletRequest request = (HttpServletRequest)req;
        response.setHeader("Accept-Ranges", "bytes");
        // getRequestDispatcher takes a path relative to the context root, so the context path is
        // cut off first; context "/app" and URI "/app/docs/a.pdf" give "/docs/a.pdf".
        String uri = request.getRequestURI().substring(request.getContextPath().length());
        if(from!=null) {
            int pos = uri.indexOf(from);
            if(pos >= 0) {
                String s = uri.substring(0, pos);
                // Only the first occurrence is replaced; FROM "/docs/" and TO "/files/" turn
                // "/docs/a.pdf" into "/files/a.pdf".
                String t = uri.substring(pos+fromLength);
                uri = s + to + t;
            }
        }
        RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(uri);
        dispatcher.forward(req, resp);
    }
}
