package talledex.print.enu;

/**
 * Tipos de alineacion de una linea de texto
 *
 */
public enum TipoAlineacion {
    IZQUIERDA,
    CENTRO,
    DERECHA
}
