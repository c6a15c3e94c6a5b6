package valvadex.ai_franreyesrodriguez.El_Candelero;

/**
 * Fila de la lista de hermandades: una cabecera de día (isSection) o una hermandad con su icono
 * y su nazareno.
 */
public class HermandadRow {

    public String title;
    public int icon;
    public int badge;
    public boolean isSection;

    public HermandadRow(String title, int icon, int badge, boolean isSection) {
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.isSection = isSection;
    }
}
