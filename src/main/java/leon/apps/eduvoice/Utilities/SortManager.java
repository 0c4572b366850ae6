/*
 * Declares SortManager as a class with no fields or methods.
 */
package leon.apps.eduvoice.Utilities;

public class SortManager {

}
