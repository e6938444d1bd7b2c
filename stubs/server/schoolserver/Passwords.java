/*
 * Part of the school server stand-in (see SchoolServer): changing the signed-in user's password
 * with the old one, or setting one without it for Office 365 users. The new password replaces the
 * user's in the loaded data, so the next sign-in needs it; a blank one is refused.
 */
package schoolserver;

import com.google.gson.JsonObject;

class Passwords {
    static void register(SchoolServer server) {
        server.route("POST", "api/password/change", request -> {
            if (!request.user.get("password").getAsString().equals(SchoolServer.text(request.body.getAsJsonObject(), "OldPassword")))
                throw new SchoolServer.Refusal(400, "The old password is wrong.");
            return store(request);
        });

        server.route("POST", "api/password/set", request -> {
            if (!request.user.getAsJsonObject("userInfo").get("IsCurrentUserOffice365").getAsBoolean())
                throw new SchoolServer.Refusal(403, "Give your old password to change it.");
            return store(request);
        });
    }

    private static JsonObject store(SchoolServer.Request request) {
        String password = SchoolServer.text(request.body.getAsJsonObject(), "NewPassword");
        if (password == null || password.trim().isEmpty())
            throw new SchoolServer.Refusal(400, "Choose a new password.");
        if (!password.equals(SchoolServer.text(request.body.getAsJsonObject(), "ConfirmPassword")))
            throw new SchoolServer.Refusal(400, "The new password and its confirmation don't match.");
        request.user.addProperty("password", password);
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.addProperty("message", "Your password was saved.");
        return answer;
    }
}
