/*
 * Stand-in for the outside framework's DAO interface, which no registry serves: only the members
 * that this library calls.
 */
package esac.archive.absi.persistence.dao;

/**
 * Basic persistence operations shared by every DAO.
 */
public interface IHibernateDAO {

    /**
     * Stores a new entity.
     */
    void save(Object object);

    /**
     * Stores the changes of an entity.
     */
    void update(Object object);

    /**
     * Removes an entity.
     */
    void delete(Object object);
}
