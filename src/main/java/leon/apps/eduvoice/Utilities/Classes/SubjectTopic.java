package leon.apps.eduvoice.Utilities.Classes;

/**
 * Comes from the API in the same {id, name} shape as a Subject, and is read the same way.
 */
public class SubjectTopic extends Subject {

}
