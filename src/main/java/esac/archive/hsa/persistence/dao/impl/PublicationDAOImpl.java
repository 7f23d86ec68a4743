/*
 * Loads and clears the Publication table. selectAll returns every row through an unrestricted
 * DetachedCriteria and gives an empty list when the table is empty. deleteAll removes exactly
 * those rows, one at a time, with the inherited delete.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IPublicationDAO;
import esac.archive.hsa.persistence.model.Publication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;

public class PublicationDAOImpl extends AbstractHibernateDAOImpl implements
        IPublicationDAO {

    private static Log log = LogFactory.getLog(PublicationDAOImpl.class);

    public PublicationDAOImpl() {
        super();
    }

    public Class<Publication> getPersistentClass() {
        return Publication.class;
    }

    @Override
    public final Publication getEmptyPublication() {
        log.debug("Into ProposalPiUserDAOImpl.getEmptyPublication");
        return new Publication();
    }

    /**
     * Never returns null: the typed list is created before the query and stays empty when nothing
     * is found.
     */
    @Override
    public final List<Publication> selectAll() {
        log.debug("Into PublicationDAOImpl.selectAll()");
        List<Publication> resultList = new ArrayList<Publication>();

        DetachedCriteria criteria = DetachedCriteria
                .forClass(Publication.class);
        
        List publicationList = executeCriteriaQuery(criteria);

        if (publicationList == null || publicationList.size() == 0) {
            log.debug("No results found for selectAll()");
        } else {
            log.debug("Total number of publications from DB: [" + publicationList.size() + "]");
            for (int i = 0; i < publicationList.size(); i++) {
                resultList.add((Publication) publicationList.get(i));
            }
        }
        return resultList;
    }

    /**
     * Relies on selectAll never returning null. Each loaded Publication is passed to delete in the
     * order it was read.
     */
    @Override
    public final void deleteAll(){
        log.debug("Into ProposalPiUserDAOImpl.deleteAll()");
        List<Publication> publicationList = selectAll();
        log.debug("Deleteting all publications from DB, total number: [" + publicationList.size() + "]");
        for (int i = 0; i < publicationList.size(); i++) {
            delete(publicationList.get(i));
        }
    }

}
