/*
 * Methodless callback type; ItemClickListener casts its instances to AssessListFragment.
 */
package app.screen;

public interface ScreenFilterListener<T, M> {

}
