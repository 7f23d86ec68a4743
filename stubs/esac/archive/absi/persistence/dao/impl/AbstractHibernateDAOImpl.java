/*
 * Stand-in for the outside framework's Hibernate DAO base class, which no registry serves: only
 * the members that this library calls, doing the work through Hibernate.
 */
package esac.archive.absi.persistence.dao.impl;

import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Example;

/**
 * Works on the session factory's current session. The caller owns the transaction.
 */
public abstract class AbstractHibernateDAOImpl implements IHibernateDAO {

    private SessionFactory sessionFactory;

    public void setSessionFactory(final SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

    /**
     * Entity class that findByExample queries.
     */
    @SuppressWarnings("rawtypes")
    public abstract Class getPersistentClass();

    public void save(final Object object) {
        getCurrentSession().save(object);
    }

    public void update(final Object object) {
        getCurrentSession().update(object);
    }

    public void delete(final Object object) {
        getCurrentSession().delete(object);
    }

    /**
     * Rows of the persistent class whose non-null properties equal those of the example.
     */
    @SuppressWarnings({ "rawtypes", "deprecation" })
    public List findByExample(final Object example) {
        return getCurrentSession().createCriteria(getPersistentClass())
                .add(Example.create(example)).list();
    }

    @SuppressWarnings("rawtypes")
    public List executeCriteriaQuery(final DetachedCriteria criteria) {
        return criteria.getExecutableCriteria(getCurrentSession()).list();
    }

    @SuppressWarnings("rawtypes")
    public List executeHqlQuery(final String hql) {
        return getCurrentSession().createQuery(hql).list();
    }

    /**
     * Number of rows that the HQL selects.
     */
    public int executeCountHqlQuery(final String hql) {
        return executeHqlQuery(hql).size();
    }
}
