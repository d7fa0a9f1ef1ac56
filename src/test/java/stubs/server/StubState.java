package stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Test code's hand on the backend stand-in's state. Deposits stay unpaid outside the tests (there is no
 * payment channel), so a test that needs money credits its user here, as a paid deposit would.
 */
public final class StubState {
    private StubState() {
    }

    public static void credit(StubServer server, String phone, long cents) {
        synchronized (server.backend) {
            server.backend.byPhone(phone).surplus += cents;
        }
    }

    /** The feedback kept so far: {user's phone, content, contact}. */
    public static List<String[]> feedbacks(StubServer server) {
        synchronized (server.backend) {
            return new ArrayList<>(server.backend.feedbacks);
        }
    }
}
