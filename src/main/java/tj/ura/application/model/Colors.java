/*
 * Public-field holder for a color's id, name, code and photo source.
 */
package tj.ura.application.model;

public class Colors {
    public int id ;
    public String name ;
    public String code ;
    public String photoSrc ;
}
