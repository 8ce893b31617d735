// Stand-in for the app's API server: what scanning a QR code calls (the app's domains, QR login).
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/**
 * A login QR code carries a qrId that another device (the web site) asked for with
 * /dawn/user/qrCode; scanning it in a logged-in app confirms that login once.
 */
final class ScanApi {
    private ScanApi() {
    }

    /** qrId -> the user who confirmed it, or "" while it waits. */
    static final Map<String, String> QR_LOGINS = new ConcurrentHashMap<>();

    static void register(Server s) {
        // This server is the app's one domain: links to it open in the app.
        s.on("GET", "/dawn/sys/getDomainUrl", req -> api(List.of(req.store().baseUrl)));
        s.on("GET", "/dawn/user/qrCode", req -> {
            String qrId = UUID.randomUUID().toString();
            QR_LOGINS.put(qrId, "");
            return api(obj("qrId", qrId, "content", req.store().baseUrl + "/login?qrId=" + qrId));
        });
        s.on("GET", "/dawn/user/qrCodeState", req -> api(obj("confirmedBy", QR_LOGINS.get(req.str("qrId", "")))));
        s.on("POST", "/dawn/user/qrLogin", req -> {
            Store.User user = req.requireUser();
            String qrId = req.str("qrId", "");
            if (!"".equals(QR_LOGINS.get(qrId))) return apiError(1, "This QR code has expired");
            QR_LOGINS.put(qrId, user.id);
            return api(true);
        });
    }
}
