// Stand-in for the Flurry Analytics SDK's typed request (R8 name): the body and its writer, the parser and the parsed
// response, the report it answers and its own cancel flag.
package net.zallario;

import app.network.AnalyticsReport;

import java.io.IOException;
import java.io.InputStream;

public final class DownloadTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public AnalyticsReport report;
    public Object requestBody;
    public Serializer bodyWriter;
    public Parser responseParser;
    public Object responseBody;
    public int responseCode;

    public interface Parser {
        Object parse(InputStream input) throws IOException;
    }
}
