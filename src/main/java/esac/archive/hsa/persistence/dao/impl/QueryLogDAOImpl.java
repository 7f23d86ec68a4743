/*
 * Serves as the DAO for QueryLog: it names QueryLog as the persistent class and hands out new
 * blank QueryLog instances. Any other operation comes from the inherited base class.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IQueryLogDAO;
import esac.archive.hsa.persistence.model.QueryLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryLogDAOImpl extends AbstractHibernateDAOImpl implements
        IQueryLogDAO {

    private static Log log = LogFactory.getLog(QueryLogDAOImpl.class);

    public final Class<QueryLog> getPersistentClass() {
        return QueryLog.class;
    }

    @Override
    public final QueryLog getEmptyQueryLog() {
        return new QueryLog();
    }
}
