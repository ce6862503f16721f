package unnamed;

import org.json.JSONObject;

/** Stand-in for Fast Android Networking's JSON listener (not served): b answer, a error. */
public interface ti {
    void b(JSONObject response);

    void a(mi error);
}
