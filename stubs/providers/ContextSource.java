// Stand-in for an SDK's Dagger module provider type (what gives the context); TaskHolder calls nothing on it.
package providers;

public interface ContextSource {
}
