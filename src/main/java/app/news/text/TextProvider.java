/*
 * Single-method interface for any source that returns a CharSequence when asked.
 */
package app.news.text;

public interface TextProvider {
    CharSequence getText();
}
