// Stand-in for an SDK's request model that a RequestHandler resolves.
package model;

public class Request {
}
