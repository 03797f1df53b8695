// Part of the backend stand-in (see BackendServer): registers the methods of each service.
package backend;

public class Methods {
    static void registerAll(BackendServer s) {
        Account.register(s);
        Forum.register(s);
        Home.register(s);
        Courses.register(s);
        Study.register(s);
        Personal.register(s);
        Quiz.register(s);
        Live.register(s);
        Pay.register(s);
    }
}
